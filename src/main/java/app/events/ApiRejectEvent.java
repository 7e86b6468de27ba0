package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Failure event for the parking list request in TextCallback.
 */
public final class ApiRejectEvent extends ApiError {
    public ApiRejectEvent(Object target,ApiResponse response,Throwable error) {
        super(target, response, error);
    }
}
