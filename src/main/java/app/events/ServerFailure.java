/*
 * ApiError subtype that forwards its holder, response and throwable to ApiError without change.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ServerFailure extends ApiError {
    public ServerFailure(Object holder, Response response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
