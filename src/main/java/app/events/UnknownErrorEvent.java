/*
 * Catch-all variant of ApiError that passes request, response and throwable straight to its
 * parent.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class UnknownErrorEvent extends ApiError {

    public UnknownErrorEvent(final Object request, final Response response, final Throwable throwable) {
        super(request, response, throwable);
    }
}
