package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event; the constructor adds nothing beyond ApiError.
 */
public final class ApiFailureEventF extends ApiError {

    public ApiFailureEventF(Object event, Response response, Throwable t) {
        super(event, response, t);
    }
}
