package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when the server answers a request with an error.
 */
public final class ServerFailure extends ApiError {
    public ServerFailure(Object holder, ApiResponse response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
