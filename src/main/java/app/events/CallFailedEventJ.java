package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CallFailedEventJ extends ApiError {
    public CallFailedEventJ(Object source, Response response, Throwable error) {
        super(source, response, error);
    }
}
