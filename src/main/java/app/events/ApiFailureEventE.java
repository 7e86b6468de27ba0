package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Failure event passing its three inputs straight to ApiError.
 */
public final class ApiFailureEventE extends ApiError {

    public ApiFailureEventE(Object event, ApiResponse response, Throwable t) {
        super(event, response, t);
    }
}
