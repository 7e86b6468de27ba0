package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event built from the origin, response holder and throwable.
 */
public final class CallFailedEventQ extends ApiError {
    public CallFailedEventQ(Object origin, w0_2 mock, Throwable errorBody) {
        super(origin, mock, errorBody);
    }
}
