/*
 * ApiError subtype; the third parameter, response1, is the Throwable and goes to ApiError in the
 * same third position.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class VehicleAdFailure extends ApiError {
    public VehicleAdFailure(Object source, Response response, Throwable response1) {
        super(source, response, response1);
    }
}
