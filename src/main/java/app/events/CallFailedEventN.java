/*
 * Separate ApiError type; its source, response and errorBody reach ApiError unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class CallFailedEventN extends ApiError {
    public CallFailedEventN(Object source, Response response, Throwable errorBody) {
        super(source, response, errorBody);
    }
}
