/*
 * Takes a Response<?> rather than a raw Response and hands all three arguments to ApiError
 * unchanged.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/** Marking an inbox message as read failed. */
public final class ReadInboxItemErrorEvent extends ApiError {
    public ReadInboxItemErrorEvent(Object request, Response<?> response, Throwable throwable) {
        super(request, response, throwable);
    }
}
