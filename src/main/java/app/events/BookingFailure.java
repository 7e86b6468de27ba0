/*
 * Subclass of ApiError that hands its holder, response and throwable straight to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class BookingFailure extends ApiError {
    public BookingFailure(Object holder, Response response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
