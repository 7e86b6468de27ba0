package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Failure event that passes sender, response and cause unchanged to ApiError.
 */
public final class FailureEvent2 extends ApiError {

    public FailureEvent2(Object sender, ApiResponse resp, Throwable e) {
        super(sender, resp, e);
    }

}
