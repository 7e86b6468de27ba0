/*
 * Subscribers catch failed ticket-detail lookups by this class; ApiError holds all three values.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event that passes sender, response and cause unchanged to ApiError.
 */
public final class TicketDetailFailureEvent extends ApiError {

    public TicketDetailFailureEvent(Object sender, Response resp, Throwable e) {
        super(sender, resp, e);
    }

}
