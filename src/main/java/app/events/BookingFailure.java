package app.events;

import app.holder.ApiResponse;
import errors.ApiError;

/**
 * Error event posted when a booking request fails.
 */
public final class BookingFailure extends ApiError {
    public BookingFailure(Object holder, ApiResponse response, Throwable throwable) {
        super(holder, response, throwable);
    }
}
