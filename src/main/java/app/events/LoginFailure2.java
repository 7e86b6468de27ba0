package app.events;

import app.error.ApiError;
import app.holder.ApiResponse;

/**
 * Error type that carries the request, the response and the throwable.
 */
final public class LoginFailure2 extends ApiError {
    public LoginFailure2(Object request, ApiResponse response, Throwable error) {
        super(request, response, error);
    }
}
