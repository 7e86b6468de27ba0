package app.events;

import app.error.ApiError;
import app.holder.ApiResponse;

/**
 * Error type that carries the request, the response and the throwable.
 */
public final class PaymentMethodFailure extends ApiError {
    public PaymentMethodFailure(Object request, ApiResponse response, Throwable error) {
        super(request, response, error);
    }
}
