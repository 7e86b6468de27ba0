/*
 * Failure event for creating a micro-insurance order; it forwards its three arguments to ApiError
 * unchanged.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/**
 * Failure of a micro insurance order creation: the HTTP response or the throwable, the other being null.
 */
public final class MicroInsuranceOrderFailure extends ApiError {

    public MicroInsuranceOrderFailure(Object request, Response response, Throwable throwable) {
        super(request, response, throwable);
    }
}
