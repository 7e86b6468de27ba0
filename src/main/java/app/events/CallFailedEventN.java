package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CallFailedEventN extends ApiError {
    public CallFailedEventN(Object source, w0_2 response, Throwable errorBody) {
        super(source, response, errorBody);
    }
}
