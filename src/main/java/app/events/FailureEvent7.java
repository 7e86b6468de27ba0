package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event that passes sender, response and cause unchanged to ApiError.
 */
public final class FailureEvent7 extends ApiError {

    public FailureEvent7(Object sender, Response resp, Throwable e) {
        super(sender, resp, e);
    }

}
