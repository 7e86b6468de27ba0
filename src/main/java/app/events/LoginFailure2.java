package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Error type that carries the request, the response and the throwable.
 */
final public class LoginFailure2 extends ApiError {
    public LoginFailure2(Object request, Response response, Throwable error) {
        super(request, response, error);
    }
}
