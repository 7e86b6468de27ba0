package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Failure event for the fine appeal lookup request.
 */
public final class ApiFailureEvent16 extends ApiError {
    public ApiFailureEvent16(Object target, ApiResponse response, Throwable error) {
        super(target, response, error);
    }
}
