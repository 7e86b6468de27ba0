/*
 * Adds nothing to ApiError; the class name is what sets this failure apart.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Error type that carries the request, the response and the throwable.
 */
public final class FuelProductsFailure extends ApiError {
    public FuelProductsFailure(Object request, Response response, Throwable error) {
        super(request, response, error);
    }
}
