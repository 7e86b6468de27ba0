package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when a request fails because it timed out.
 */
public final class TimeoutFailure extends ApiError {
    public TimeoutFailure(Object holder, ApiResponse response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
