package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event for a payment call; all three arguments go straight to ApiError.
 */
public final class PaymentCallFailure extends ApiError {
    public PaymentCallFailure(Object payload, w0_2 response, Throwable error) {
        super(payload, response, error);
    }
}
