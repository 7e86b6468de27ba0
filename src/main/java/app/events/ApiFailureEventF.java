package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Failure event; the constructor adds nothing beyond ApiError.
 */
public final class ApiFailureEventF extends ApiError {

    public ApiFailureEventF(Object event, ApiResponse response, Throwable t) {
        super(event, response, t);
    }
}
