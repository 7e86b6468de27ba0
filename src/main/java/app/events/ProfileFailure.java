/*
 * ApiError subtype that hands holder, response and throwable to ApiError as received.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ProfileFailure extends ApiError {
    public ProfileFailure(Object holder, Response response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
