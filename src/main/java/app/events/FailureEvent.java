package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Failure event that passes sender, response and cause unchanged to ApiError.
 */
public final class FailureEvent extends ApiError {

    public FailureEvent(Object sender, ApiResponse resp, Throwable e) {
        super(sender, resp, e);
    }

}
