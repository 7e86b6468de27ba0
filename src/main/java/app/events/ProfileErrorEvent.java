package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event for kind 10, posted on any non-200 status, including 406.
 */
public final class ProfileErrorEvent extends ApiError {
    public ProfileErrorEvent( Object data, ApiResponse rsp, Throwable t) {
        super(data, rsp, t);
    }
}
