/*
 * ApiError subtype that passes its holder, response and throwable unchanged to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class AuthFailure extends ApiError {
    public AuthFailure(Object holder, Response response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
