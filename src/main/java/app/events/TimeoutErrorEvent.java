package app.events;

import app.holder.w0_2;
import ec.ApiError;

/**
 * Error event for timeouts; keeps request, response and cause.
 */
public final class TimeoutErrorEvent extends ApiError {

    public TimeoutErrorEvent(final Object request, final w0_2 response, final Throwable throwable) {
        super(request, response, throwable);
    }
}
