/*
 * Error event that also forwards a message and flags to ApiError's five-argument constructor.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class StringErrorEvent extends ApiError {
    public StringErrorEvent( Object data, Response rsp, Throwable t, String message, int flags) {
        super(data, rsp, t, message, flags);
    }
}
