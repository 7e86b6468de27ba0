package app.events;

import app.errors.ApiError;
import app.holder.ApiResponse;

/** Falha na chamada de meio de pagamento. */
public final class PaymentMethodError extends ApiError {

    /**
     * msg is null when no status-specific user message applies.
     */
    public PaymentMethodError(Object r, ApiResponse raw, Throwable t, String msg, int flags) {
        super(r, raw, t, msg, flags);
    }
}
