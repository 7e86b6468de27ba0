package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Failure event; the triggering event, response and throwable go straight to ApiError.
 */
public final class ApiFailureEventD extends ApiError {

    public ApiFailureEventD(Object event, ApiResponse response, Throwable t) {
        super(event, response, t);
    }
}
