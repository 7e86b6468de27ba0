package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event built from the request, response and throwable.
 */
public final class ApiFailureEvent15 extends ApiError {

    public ApiFailureEvent15(Object obj, ApiResponse apiResponse, Throwable th) {
        super(obj, apiResponse, th);
    }
}
