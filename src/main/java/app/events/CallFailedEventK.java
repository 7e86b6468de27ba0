/*
 * ApiError subtype that passes source, response and err to ApiError as given.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class CallFailedEventK extends ApiError {
    public CallFailedEventK(Object source, Response response, Throwable err) {
        super(source, response, err);
    }
}
