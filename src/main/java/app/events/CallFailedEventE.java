/*
 * ApiError subtype passing its source, Response and throwable directly to the superclass
 * constructor.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class CallFailedEventE extends ApiError {
    public CallFailedEventE(Object source, Response response, Throwable throwable) {
        super(source, response, throwable);
    }
}
