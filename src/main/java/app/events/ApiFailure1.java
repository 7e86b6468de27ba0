package app.events;

import app.error.ApiError;
import app.holder.ApiResponse;

/**
 * Failure event holding the sender, response and cause; it adds nothing to ApiError.
 */
public final class ApiFailure1 extends ApiError {
    public ApiFailure1(Object sender, ApiResponse response, Throwable cause) {
        super(sender, response, cause);
    }
}
