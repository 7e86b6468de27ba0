package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event that keeps the request, the response and the error, either of which may be null.
 */
public final class FailureEvent12 extends ApiError {

    public FailureEvent12(Object request, w0_2 response, Throwable error) {
        super(request, response, error);
    }
}
