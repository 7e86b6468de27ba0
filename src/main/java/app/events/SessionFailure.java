package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when a request fails because of the session.
 */
public final class SessionFailure extends ApiError {
    public SessionFailure(Object holder, ApiResponse response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
