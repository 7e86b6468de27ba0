/*
 * Carries a failed maintenance save to subscribers; everything it holds lives in ApiError, and
 * only its class tells it apart.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/**
 * Failure of saving a maintenance timeline (MaintenanceRequestHolder).
 */
public final class SaveMaintenanceFailureEvent extends ApiError {

    /**
     * Arguments go to ApiError untouched, in the same order.
     */
    public SaveMaintenanceFailureEvent(Object request, Response response, Throwable throwable) {
        super(request, response, throwable);
    }
}
