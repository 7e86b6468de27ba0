package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CallFailedEventS extends ApiError {
    public CallFailedEventS(Object source, w0_2 response, Throwable content) {
        super(source, response, content);
    }
}
