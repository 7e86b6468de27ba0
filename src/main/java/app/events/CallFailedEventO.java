package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CallFailedEventO extends ApiError {
    public CallFailedEventO(Object source, w0_2 response, Throwable errors) {
        super(source, response, errors);
    }
}
