package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CallFailedEventK extends ApiError {
    public CallFailedEventK(Object source, w0_2 response, Throwable err) {
        super(source, response, err);
    }
}
