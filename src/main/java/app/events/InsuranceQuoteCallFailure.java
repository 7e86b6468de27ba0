package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event for an insurance quote call; all three arguments go straight to ApiError.
 */
public final class InsuranceQuoteCallFailure extends ApiError {
    public InsuranceQuoteCallFailure(Object payload, w0_2 response, Throwable error) {
        super(payload, response, error);
    }
}
