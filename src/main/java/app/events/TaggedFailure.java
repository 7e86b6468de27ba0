package app.events;

import app.error.ApiError;
import app.holder.ApiResponse;

/**
 * Error type that also takes an explicit message and int code.
 */
public final class TaggedFailure extends ApiError {
    public TaggedFailure(Object request, ApiResponse response, Throwable error, String message, int code) {
        super(request, response, error, message, code);
    }
}
