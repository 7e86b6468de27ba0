/*
 * Connection-failure variant of ApiError that forwards request, response and throwable unchanged
 * to its parent.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ConnectionErrorEvent extends ApiError {

    public ConnectionErrorEvent(final Object request, final Response response, final Throwable throwable) {
        super(request, response, throwable);
    }
}
