/*
 * Subscribers tell stop-activation failures apart by this class; ApiError keeps every value.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event passing its three inputs straight to ApiError.
 */
public final class StopActivationFailedEvent extends ApiError {

    public StopActivationFailedEvent(Object event, Response response, Throwable t) {
        super(event, response, t);
    }
}
