/*
 * Failure event for the BPO quote request, forwarding request, response and throwable to ApiError
 * unchanged.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/** Failure of the request-BPO call (InsurerApi.requestBpoQuote). */
public final class InsurerBpoFailureEvent extends ApiError {
    public InsurerBpoFailureEvent(Object request, Response<?> response, Throwable throwable) {
        super(request, response, throwable);
    }
}
