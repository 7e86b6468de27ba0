package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when a receipt request fails.
 */
public final class ReceiptFailure extends ApiError {
    public ReceiptFailure(Object holder, ApiResponse response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
