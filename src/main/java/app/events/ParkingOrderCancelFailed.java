/*
 * Adds nothing to ApiError; only one of response and throwable is expected to be set, and both are
 * passed on as given.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/**
 * Failure of a parking order cancel (ParkingCancelEvent): the HTTP response or the throwable, the other being null.
 */
public final class ParkingOrderCancelFailed extends ApiError {

    public ParkingOrderCancelFailed(Object request, Response response, Throwable throwable) {
        super(request, response, throwable);
    }
}
