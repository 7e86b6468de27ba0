package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Failure event carrying the triggering event, the API response and the throwable; all three go
 * unchanged to ApiError.
 */
public final class ApiFailureEventA extends ApiError {

    public ApiFailureEventA(Object event, ApiResponse response, Throwable t) {
        super(event, response, t);
    }
}
