package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event carrying the request, the response and the throwable.
 */
public final class ChargeErrorEvent extends ApiError {
    public ChargeErrorEvent( Object data, ApiResponse rsp, Throwable t) {
        super(data, rsp, t);
    }
}
