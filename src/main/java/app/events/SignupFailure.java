package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when a signup request fails.
 */
public final class SignupFailure extends ApiError {
    public SignupFailure(Object holder, ApiResponse response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
