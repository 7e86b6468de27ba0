package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Carries the failed call's target, response or error.
 */
public final class ApiErrorEvent2 extends ApiError {
    public ApiErrorEvent2(Object target, ApiResponse response, Throwable error) {
        super(target, response, error);
    }
}
