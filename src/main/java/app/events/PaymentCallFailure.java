/*
 * ApiError subclass that passes its payload, HTTP response and throwable through to ApiError
 * unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class PaymentCallFailure extends ApiError {
    public PaymentCallFailure(Object payload, Response response, Throwable error) {
        super(payload, response, error);
    }
}
