package app.events;

import app.error.ApiError;
import app.holder.ApiResponse;

/**
 * Error type that carries the request, the response and the throwable.
 */
final public class SaveFailure extends ApiError {
    public SaveFailure(Object request, ApiResponse response, Throwable error) {
        super(request, response, error);
    }
}
