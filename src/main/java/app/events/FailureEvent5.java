package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Failure event that passes sender, response and cause unchanged to ApiError.
 */
public final class FailureEvent5 extends ApiError {

    public FailureEvent5(Object sender, ApiResponse resp, Throwable e) {
        super(sender, resp, e);
    }

}
