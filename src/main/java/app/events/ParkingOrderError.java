package app.events;

import retrofit2.Response;

import errors.ApiError;

/** Falha ao carregar um pedido de estacionamento. */
public final class ParkingOrderError extends ApiError {

    /**
     * raw is null and t is set when the call itself failed.
     */
    public ParkingOrderError(Object r, Response raw, Throwable t) {
        super(r, raw, t);
    }
}
