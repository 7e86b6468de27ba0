package app.events;

import retrofit2.Response;

import errors.ApiError;

/** Falha na chamada de meio de pagamento. */
public final class PaymentMethodError extends ApiError {

    /**
     * msg is null when no status-specific user message applies.
     */
    public PaymentMethodError(Object r, Response raw, Throwable t, String msg, int flags) {
        super(r, raw, t, msg, flags);
    }
}
