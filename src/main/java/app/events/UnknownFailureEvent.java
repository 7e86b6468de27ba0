/*
 * Keeps no state itself; its class lets subscribers catch failures of the StringValue request from
 * TaskHolder.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/**
 * Failure event of the StringValue request (TaskHolder): the HTTP response or the throwable, the other being null.
 */
public final class UnknownFailureEvent extends ApiError {

    public UnknownFailureEvent(Object request, Response response, Throwable throwable) {
        super(request, response, throwable);
    }
}
