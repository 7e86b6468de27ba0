/*
 * ApiError subtype of its own, so a bus subscriber can receive only these failures by parameter
 * type.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event; the constructor adds nothing beyond ApiError.
 */
public final class VehicleBrandSearchFailure extends ApiError {

    public VehicleBrandSearchFailure(Object event, Response response, Throwable t) {
        super(event, response, t);
    }
}
