/*
 * ApiError subtype that passes the holder, response and throwable to its parent as given.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class SignupFailure extends ApiError {
    public SignupFailure(Object holder, Response response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
