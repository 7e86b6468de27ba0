/*
 * ApiError subtype whose constructor hands origin, response and body straight to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class CallFailedEventC extends ApiError {
    public CallFailedEventC(Object origin, Response response, Throwable body) {
        super(origin, response, body);
    }
}
