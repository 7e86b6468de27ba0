package app.events;

import app.error.ApiError;
import app.holder.ApiResponse;

/**
 * Failure event that hands the tag, response and throwable unchanged to ApiError.
 */
public final class NetworkFailureEvent extends ApiError {
    public NetworkFailureEvent(Object tag, ApiResponse response, Throwable throwable) {
        super(tag, response, throwable);
    }
}
