package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * API error event. It carries the request, the response and the cause.
 */
public final class ErrorEventQr extends ApiError {

    public ErrorEventQr(Object obj, ApiResponse apiResponse, Throwable th) {
        super(obj, apiResponse, th);
    }
}
