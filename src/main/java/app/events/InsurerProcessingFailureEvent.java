package app.events;

import errors.ApiError;
import retrofit2.Response;

/** Failure of the insurance checkout-processing call (InsurerApi.getCheckoutProcessing). */
public final class InsurerProcessingFailureEvent extends ApiError {
    public InsurerProcessingFailureEvent(Object request, Response<?> response, Throwable throwable) {
        super(request, response, throwable);
    }
}
