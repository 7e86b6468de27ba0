package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Adds a message and flags to the usual error fields.
 */
public final class StringErrorEvent extends ApiError {
    public StringErrorEvent( Object data, ApiResponse rsp, Throwable t, String message, int flags) {
        super(data, rsp, t, message, flags);
    }
}
