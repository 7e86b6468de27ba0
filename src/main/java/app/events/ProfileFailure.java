package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when a profile request fails.
 */
public final class ProfileFailure extends ApiError {
    public ProfileFailure(Object holder, ApiResponse response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
