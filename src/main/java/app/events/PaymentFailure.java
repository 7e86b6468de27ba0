package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when a payment request fails.
 */
public final class PaymentFailure extends ApiError {
    public PaymentFailure(Object holder, ApiResponse response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
