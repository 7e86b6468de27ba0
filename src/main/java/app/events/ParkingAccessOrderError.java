package app.events;

import retrofit2.Response;

import errors.ApiError;

/** Falha ao carregar um pedido do ParkingAccess. */
public final class ParkingAccessOrderError extends ApiError {

    /**
     * r is the originating request; raw is null when a transport failure occurred.
     */
    public ParkingAccessOrderError(Object r, Response raw, Throwable t) {
        super(r, raw, t);
    }
}
