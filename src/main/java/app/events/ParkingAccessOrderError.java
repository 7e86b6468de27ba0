package app.events;

import app.errors.ApiError;
import app.holder.ApiResponse;

/** Falha ao carregar um pedido do ParkingAccess. */
public final class ParkingAccessOrderError extends ApiError {

    /**
     * r is the originating request; raw is null when a transport failure occurred.
     */
    public ParkingAccessOrderError(Object r, ApiResponse raw, Throwable t) {
        super(r, raw, t);
    }
}
