/*
 * ApiError subclass with no extra state; request, response and throwable go to ApiError unchanged
 * and in order.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/**
 * Failure of a parking checkout (ParkingCheckoutHolder) that reached no reply.
 */
public final class CheckoutFailure extends ApiError {
    public CheckoutFailure(Object request, Response response, Throwable throwable) {
        super(request, response, throwable);
    }
}
