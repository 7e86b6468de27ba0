/*
 * ApiError subtype that passes its holder, response and throwable through to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ReceiptFailure extends ApiError {
    public ReceiptFailure(Object holder, Response response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
