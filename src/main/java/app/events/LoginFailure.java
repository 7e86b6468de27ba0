/*
 * ApiError subtype that relays its holder, response and throwable to ApiError without change.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class LoginFailure extends ApiError {
    public LoginFailure(Object holder, Response response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
