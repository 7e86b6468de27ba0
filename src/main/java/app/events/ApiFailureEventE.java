package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event passing its three inputs straight to ApiError.
 */
public final class ApiFailureEventE extends ApiError {

    public ApiFailureEventE(Object event, Response response, Throwable t) {
        super(event, response, t);
    }
}
