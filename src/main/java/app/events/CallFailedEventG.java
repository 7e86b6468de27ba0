package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CallFailedEventG extends ApiError {
    public CallFailedEventG(Object actual, w0_2 response, Throwable expected) {
        super(actual, response, expected);
    }
}
