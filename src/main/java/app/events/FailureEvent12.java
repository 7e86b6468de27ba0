package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event that keeps the request, the response and the error, either of which may be null.
 */
public final class FailureEvent12 extends ApiError {

    public FailureEvent12(Object request, Response response, Throwable error) {
        super(request, response, error);
    }
}
