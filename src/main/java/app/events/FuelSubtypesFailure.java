/*
 * Carries only ApiError's fields; its type marks it as a subtypes failure for subscribers.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Error event with no state of its own; it only forwards tag, response and cause to ApiError.
 */
public final class FuelSubtypesFailure extends ApiError {

    public FuelSubtypesFailure(Object tag, Response response, Throwable error) {
        super(tag, response, error);
    }

}
