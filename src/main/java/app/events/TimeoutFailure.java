/*
 * ApiError subtype that forwards holder, response and throwable to ApiError unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class TimeoutFailure extends ApiError {
    public TimeoutFailure(Object holder, Response response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
