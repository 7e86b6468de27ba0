package app.events;

import app.errors.ApiError;
import app.holder.ApiResponse;

/** Falha ao carregar um pedido de estacionamento. */
public final class ParkingOrderError extends ApiError {

    /**
     * raw is null and t is set when the call itself failed.
     */
    public ParkingOrderError(Object r, ApiResponse raw, Throwable t) {
        super(r, raw, t);
    }
}
