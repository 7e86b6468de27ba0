/*
 * Failure event for the insurer credit-card call; request, response and throwable go straight to
 * ApiError.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/** Failure of an insurance credit-card request (InsurerCreditCardRequest). */
public final class InsurerCreditCardFailureEvent extends ApiError {
    public InsurerCreditCardFailureEvent(Object request, Response<?> response, Throwable throwable) {
        super(request, response, throwable);
    }
}
