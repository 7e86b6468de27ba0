package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CallFailedEventR extends ApiError {
    public CallFailedEventR(Object source, w0_2 response, Throwable throwable) {
        super(source, response, throwable);
    }
}
