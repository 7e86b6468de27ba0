/*
 * ApiError variant that, unlike the other error events here, also forwards a tag and an HTTP code
 * to its parent.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class DetailedErrorEvent extends ApiError {

    public DetailedErrorEvent(final Object request, final Response response,
                       final Throwable throwable,
                       final String tag, final int httpCode) {
        super(request, response, throwable, tag, httpCode);
    }
}
