package app.events;

import app.error.ApiError;
import app.holder.ApiResponse;

/**
 * Failure event for API errors; adds nothing to ApiError.
 */
public final class ApiFailure3 extends ApiError {
    public ApiFailure3(Object sender, ApiResponse response, Throwable cause) {
        super(sender, response, cause);
    }
}
