package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event built from the origin, response holder and throwable.
 */
public final class CallFailedEventC extends ApiError {
    public CallFailedEventC(Object origin, w0_2 response, Throwable body) {
        super(origin, response, body);
    }
}
