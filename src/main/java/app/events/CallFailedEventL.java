/*
 * Distinct ApiError type whose constructor forwards its three arguments in the same order.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class CallFailedEventL extends ApiError {
    public CallFailedEventL(Object source, Response response, Throwable build) {
        super(source, response, build);
    }
}
