/*
 * Subclasses ApiError without adding anything, passing tag, response and throwable through
 * unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class AuthFailureEvent extends ApiError {
    public AuthFailureEvent(Object tag, Response response, Throwable throwable) {
        super(tag, response, throwable);
    }
}
