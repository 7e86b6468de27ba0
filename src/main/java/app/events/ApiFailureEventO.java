package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Failure event passing its three inputs to ApiError unchanged.
 */
public final class ApiFailureEventO extends ApiError {

    public ApiFailureEventO(Object event, ApiResponse response, Throwable t) {
        super(event, response, t);
    }
}
