package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Failure event; the constructor adds nothing beyond the ApiError superclass.
 */
public final class ApiFailureEventC extends ApiError {

    public ApiFailureEventC(Object event, ApiResponse response, Throwable t) {
        super(event, response, t);
    }
}
