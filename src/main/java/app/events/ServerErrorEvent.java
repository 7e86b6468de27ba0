package app.events;

import app.holder.w0_2;
import ec.ApiError;

/**
 * Error event for server failures; keeps request, response and cause.
 */
public final class ServerErrorEvent extends ApiError {

    public ServerErrorEvent(final Object request, final w0_2 response, final Throwable throwable) {
        super(request, response, throwable);
    }
}
