package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Failure event with the same three inputs as the other ApiError subclasses here.
 */
public final class ApiFailureEventB extends ApiError {

    public ApiFailureEventB(Object event, ApiResponse response, Throwable t) {
        super(event, response, t);
    }
}
