/*
 * Adds nothing to ApiError; the distinct class lets a subscriber receive only this failure.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * API error event. It carries the request, the response and the cause.
 */
public final class ActivationLoadFailure extends ApiError {

    public ActivationLoadFailure(Object obj, Response apiResponse, Throwable th) {
        super(obj, apiResponse, th);
    }
}
