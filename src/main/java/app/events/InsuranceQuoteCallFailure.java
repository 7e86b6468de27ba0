/*
 * ApiError subclass with the common three-argument shape: request payload, HTTP response and
 * throwable, all passed through.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class InsuranceQuoteCallFailure extends ApiError {
    public InsuranceQuoteCallFailure(Object payload, Response response, Throwable error) {
        super(payload, response, error);
    }
}
