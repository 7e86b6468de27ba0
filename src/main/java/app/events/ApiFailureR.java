package app.events;

import app.error.ApiError;
import app.holder.ApiResponse;

/**
 * Failure event for API errors; adds nothing to ApiError.
 */
public final class ApiFailureR extends ApiError {
    public ApiFailureR(Object sender, ApiResponse response, Throwable cause) {
        super(sender, response, cause);
    }
}
