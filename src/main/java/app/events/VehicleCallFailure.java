/*
 * ApiError subclass that passes its request payload, response and throwable through to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class VehicleCallFailure extends ApiError {
    public VehicleCallFailure(Object payload, Response response, Throwable error) {
        super(payload, response, error);
    }
}
