/*
 * Failure event for the quote status update; it keeps nothing beyond what ApiError stores from its
 * arguments.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/** Failure of an insurance quote status update (InsurerStatusUpdateRequest). */
public final class InsurerStatusUpdateFailureEvent extends ApiError {
    public InsurerStatusUpdateFailureEvent(Object request, Response<?> response, Throwable throwable) {
        super(request, response, throwable);
    }
}
