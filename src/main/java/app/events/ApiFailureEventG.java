package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Failure event passing its three inputs to ApiError unchanged.
 */
public final class ApiFailureEventG extends ApiError {

    public ApiFailureEventG(Object event, ApiResponse response, Throwable t) {
        super(event, response, t);
    }
}
