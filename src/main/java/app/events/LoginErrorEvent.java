/*
 * Failure event for a sign-in attempt.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/** A sign-in request (LoginRequest) failed; retryable when the user may simply try again. */
public final class LoginErrorEvent extends ApiError {
    /**
     * Public and mutable; false unless set after construction, since the constructor never touches
     * it.
     */
    public boolean retryable;

    public LoginErrorEvent(Object request, Response<?> response, Throwable throwable) {
        super(request, response, throwable);
    }
}
