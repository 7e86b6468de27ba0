/*
 * ApiError subtype that forwards its holder, response and throwable to its parent unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ConnectionFailure extends ApiError {
    public ConnectionFailure(Object holder, Response response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
