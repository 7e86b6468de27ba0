/*
 * Error event handing request data, response and throwable unchanged to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class TicketErrorEvent extends ApiError {
    public TicketErrorEvent( Object data, Response rsp, Throwable t) {
        super(data, rsp, t);
    }
}
