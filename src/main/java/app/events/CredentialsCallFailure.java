/*
 * ApiError subclass that passes its request payload, HTTP response and throwable to ApiError
 * unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class CredentialsCallFailure extends ApiError {
    public CredentialsCallFailure(Object payload, Response response, Throwable error) {
        super(payload, response, error);
    }
}
