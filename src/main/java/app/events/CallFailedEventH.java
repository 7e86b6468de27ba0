package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CallFailedEventH extends ApiError {
    public CallFailedEventH(Object source, w0_2 response, Throwable p) {
        super(source, response, p);
    }
}
