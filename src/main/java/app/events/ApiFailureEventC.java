/*
 * ApiError subtype that forwards the event, response and throwable as given.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ApiFailureEventC extends ApiError {

    public ApiFailureEventC(Object event, Response response, Throwable t) {
        super(event, response, t);
    }
}
