package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CallFailedEventL extends ApiError {
    public CallFailedEventL(Object source, w0_2 response, Throwable build) {
        super(source, response, build);
    }
}
