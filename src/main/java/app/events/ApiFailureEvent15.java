package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Error event built from the request, response and throwable.
 */
public final class ApiFailureEvent15 extends ApiError {

    public ApiFailureEvent15(Object obj, Response apiResponse, Throwable th) {
        super(obj, apiResponse, th);
    }
}
