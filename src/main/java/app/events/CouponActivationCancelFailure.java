/*
 * Failure event that declares nothing of its own and forwards request, response and error
 * unchanged to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Error type that carries the request, the response and the throwable.
 */
public final class CouponActivationCancelFailure extends ApiError {
    public CouponActivationCancelFailure(Object request, Response response, Throwable error) {
        super(request, response, error);
    }
}
