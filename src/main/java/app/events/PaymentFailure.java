/*
 * ApiError subtype that forwards holder, response and throwable unchanged to its parent.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class PaymentFailure extends ApiError {
    public PaymentFailure(Object holder, Response response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
