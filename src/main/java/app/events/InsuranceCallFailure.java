/*
 * ApiError subclass that hands its payload, response and throwable to the ApiError constructor as
 * given.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class InsuranceCallFailure extends ApiError {
    public InsuranceCallFailure(Object payload, Response response, Throwable error) {
        super(payload, response, error);
    }
}
