package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Failure event that passes sender, response and cause unchanged to ApiError.
 */
public final class FailureEvent10 extends ApiError {

    public FailureEvent10(Object sender, ApiResponse resp, Throwable e) {
        super(sender, resp, e);
    }

}
