package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Failure event holding target, response and error.
 */
public final class CardFailureEvent extends ApiError {
    public CardFailureEvent(Object target, ApiResponse response, Throwable error) {
        super(target, response, error);
    }
}
