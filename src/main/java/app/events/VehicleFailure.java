package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when a vehicle request fails.
 */
public final class VehicleFailure extends ApiError {
    public VehicleFailure(Object holder, ApiResponse response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
