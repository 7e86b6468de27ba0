package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CallFailedEventS extends ApiError {
    public CallFailedEventS(Object source, Response response, Throwable content) {
        super(source, response, content);
    }
}
