/*
 * Distinct ApiError subclass; its constructor only forwards event, response and throwable.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ApiFailureEventD extends ApiError {

    public ApiFailureEventD(Object event, Response response, Throwable t) {
        super(event, response, t);
    }
}
