/*
 * ApiError subtype that forwards its target, response and throwable unchanged to the base
 * constructor.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class VehicleFailureEvent extends ApiError {
    public VehicleFailureEvent(Object target,Response response,Throwable error) {
        super(target, response, error);
    }
}
