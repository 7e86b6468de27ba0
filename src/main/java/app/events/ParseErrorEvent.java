package app.events;

import app.holder.w0_2;
import ec.ApiError;

/**
 * Error event for failures reading a response; keeps request, response and cause.
 */
public final class ParseErrorEvent extends ApiError {

    public ParseErrorEvent(final Object request, final w0_2 response, final Throwable throwable) {
        super(request, response, throwable);
    }
}
