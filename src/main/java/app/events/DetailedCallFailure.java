package app.events;

import app.holder.w0_2;
import errors.ApiError;

/**
 * Failure event that also carries a field name and an index, both passed to ApiError.
 */
public final class DetailedCallFailure extends ApiError {
    public DetailedCallFailure(Object payload, w0_2 response, Throwable error, String field, int index) {
        super(payload, response, error, field, index);
    }
}
