package app.events;

import app.holder.w0_2;
import ec.ApiError;

/**
 * Error event for connection failures; keeps request, response and cause.
 */
public final class ConnectionErrorEvent extends ApiError {

    public ConnectionErrorEvent(final Object request, final w0_2 response, final Throwable throwable) {
        super(request, response, throwable);
    }
}
