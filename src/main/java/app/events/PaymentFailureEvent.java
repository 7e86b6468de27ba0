package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Holds either a response or a throwable from the failed call.
 */
public final class PaymentFailureEvent extends ApiError {
    public PaymentFailureEvent(Object target,ApiResponse response,Throwable error) {
        super(target, response, error);
    }
}
