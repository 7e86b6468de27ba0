package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when a request fails on authentication.
 */
public final class AuthFailure extends ApiError {
    public AuthFailure(Object holder, ApiResponse response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
