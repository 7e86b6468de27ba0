package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CallFailedEventU extends ApiError {
    public CallFailedEventU(Object source, w0_2 response, Throwable response1) {
        super(source, response, response1);
    }
}
