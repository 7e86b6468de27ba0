/*
 * Failure event that declares nothing of its own and forwards source, response and errors straight
 * to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class BookingLocalSearchFailure extends ApiError {
    public BookingLocalSearchFailure(Object source, Response response, Throwable errors) {
        super(source, response, errors);
    }
}
