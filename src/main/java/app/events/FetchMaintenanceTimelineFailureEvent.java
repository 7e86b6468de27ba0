/*
 * ApiError subtype with nothing of its own. Its class is the only thing that distinguishes a
 * timeline failure from the other failures.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/**
 * Failure of a vehicle's maintenance timeline (FetchMaintenanceTimelineEvent).
 */
public final class FetchMaintenanceTimelineFailureEvent extends ApiError {

    public FetchMaintenanceTimelineFailureEvent(Object request, Response response, Throwable throwable) {
        super(request, response, throwable);
    }
}
