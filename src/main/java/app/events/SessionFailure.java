/*
 * ApiError subtype that relays holder, response and throwable straight to ApiError unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class SessionFailure extends ApiError {
    public SessionFailure(Object holder, Response response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
