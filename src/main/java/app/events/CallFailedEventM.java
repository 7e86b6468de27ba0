package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CallFailedEventM extends ApiError {
    public CallFailedEventM(Object source, w0_2 response, Throwable error) {
        super(source, response, error);
    }
}
