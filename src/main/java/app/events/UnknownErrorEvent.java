package app.events;

import app.holder.w0_2;
import ec.ApiError;

/**
 * Error event for failures no other error type covers.
 */
public final class UnknownErrorEvent extends ApiError {

    public UnknownErrorEvent(final Object request, final w0_2 response, final Throwable throwable) {
        super(request, response, throwable);
    }
}
