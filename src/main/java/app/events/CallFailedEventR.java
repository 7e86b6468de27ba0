/*
 * Separate ApiError type forwarding source, Response and throwable directly to its superclass.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class CallFailedEventR extends ApiError {
    public CallFailedEventR(Object source, Response response, Throwable throwable) {
        super(source, response, throwable);
    }
}
