/*
 * ApiError subtype that passes its holder, response and throwable directly to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class VehicleFailure extends ApiError {
    public VehicleFailure(Object holder, Response response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
