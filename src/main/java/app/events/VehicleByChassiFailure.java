/*
 * Gives this failure its own class; it adds no field, logic or override.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event that passes sender, response and cause unchanged to ApiError.
 */
public final class VehicleByChassiFailure extends ApiError {

    public VehicleByChassiFailure(Object sender, Response resp, Throwable e) {
        super(sender, resp, e);
    }

}
