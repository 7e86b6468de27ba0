/*
 * Unlike the three-argument failures here, it uses the five-argument ApiError constructor, so the
 * caller supplies the message text and flags.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/**
 * The activation options request (PrepareActivationEvent) failed, with the message chosen for the code.
 */
public final class StringFailureEvent extends ApiError {
    /**
     * Message and flags pass through unchanged; nothing here chooses them.
     */
    public StringFailureEvent(Object request, Response rsp, Throwable t, String message, int flags) {
        super(request, rsp, t, message, flags);
    }
}
