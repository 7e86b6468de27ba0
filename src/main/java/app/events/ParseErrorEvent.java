/*
 * Parse-failure variant of ApiError that passes request, response and throwable straight to its
 * parent.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ParseErrorEvent extends ApiError {

    public ParseErrorEvent(final Object request, final Response response, final Throwable throwable) {
        super(request, response, throwable);
    }
}
