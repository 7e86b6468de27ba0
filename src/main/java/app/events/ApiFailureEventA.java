/*
 * Distinct ApiError subtype; forwards event, Retrofit response and throwable unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ApiFailureEventA extends ApiError {

    public ApiFailureEventA(Object event, Response response, Throwable t) {
        super(event, response, t);
    }
}
