package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event for an insurance call; the payload, response and error are passed unchanged to
 * ApiError.
 */
public final class InsuranceCallFailure extends ApiError {
    public InsuranceCallFailure(Object payload, w0_2 response, Throwable error) {
        super(payload, response, error);
    }
}
