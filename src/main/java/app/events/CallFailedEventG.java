/*
 * ApiError subtype; its three constructor arguments are forwarded to ApiError in order.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class CallFailedEventG extends ApiError {
    public CallFailedEventG(Object actual, Response response, Throwable expected) {
        super(actual, response, expected);
    }
}
