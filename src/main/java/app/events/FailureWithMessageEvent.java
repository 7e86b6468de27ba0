/*
 * ApiError subtype that forwards event, response and throwable, plus an error message and an
 * integer status.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class FailureWithMessageEvent extends ApiError {

    public FailureWithMessageEvent(Object event, Response response, Throwable t, String messageError, int status) {
        super(event, response, t, messageError, status);
    }
}
