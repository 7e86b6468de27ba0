/*
 * Separate ApiError subtype passing event, response and throwable straight to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ApiFailureEventB extends ApiError {

    public ApiFailureEventB(Object event, Response response, Throwable t) {
        super(event, response, t);
    }
}
