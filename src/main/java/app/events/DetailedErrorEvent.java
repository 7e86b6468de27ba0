package app.events;

import app.holder.w0_2;
import ec.ApiError;

/**
 * Error event that also carries a tag and the HTTP status code.
 */
public final class DetailedErrorEvent extends ApiError {

    public DetailedErrorEvent(final Object request, final w0_2 response,
                       final Throwable throwable,
                       final String tag, final int httpCode) {
        super(request, response, throwable, tag, httpCode);
    }
}
