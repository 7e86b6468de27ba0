package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when a login request fails.
 */
public final class LoginFailure extends ApiError {
    public LoginFailure(Object holder, ApiResponse response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
