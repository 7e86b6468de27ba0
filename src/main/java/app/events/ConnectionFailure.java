package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when a request fails with a connection error.
 */
public final class ConnectionFailure extends ApiError {
    public ConnectionFailure(Object holder, ApiResponse response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
