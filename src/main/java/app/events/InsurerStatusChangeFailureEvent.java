/*
 * Failure event for the quote status change, handing request, response and throwable unchanged to
 * ApiError.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/** Failure of an insurance quote status change (InsurerStatusChangeRequest). */
public final class InsurerStatusChangeFailureEvent extends ApiError {
    public InsurerStatusChangeFailureEvent(Object request, Response<?> response, Throwable throwable) {
        super(request, response, throwable);
    }
}
