package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event for the fine appeal lookup request.
 */
public final class ApiFailureEvent16 extends ApiError {
    public ApiFailureEvent16(Object target, Response response, Throwable error) {
        super(target, response, error);
    }
}
