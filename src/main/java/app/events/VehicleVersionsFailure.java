/*
 * Pass-through ApiError subclass; only a subscriber that declares this class as its parameter
 * receives instances of it.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/**
 * Failure event for the request: the HTTP response or the throwable, the other being null.
 */
public final class VehicleVersionsFailure extends ApiError {

    public VehicleVersionsFailure(Object request, Response response, Throwable throwable) {
        super(request, response, throwable);
    }
}
