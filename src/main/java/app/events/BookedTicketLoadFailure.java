/*
 * Has no fields; event, response and t become ApiError's state, and the type itself distinguishes
 * this failure.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event passing its three inputs to ApiError unchanged.
 */
public final class BookedTicketLoadFailure extends ApiError {

    public BookedTicketLoadFailure(Object event, Response response, Throwable t) {
        super(event, response, t);
    }
}
