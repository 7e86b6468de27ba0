/*
 * Failure event that declares nothing of its own and forwards request, response and error
 * unchanged to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event that keeps the request, the response and the error, either of which may be null.
 */
public final class ChargebackListFailure extends ApiError {

    public ChargebackListFailure(Object request, Response response, Throwable error) {
        super(request, response, error);
    }
}
