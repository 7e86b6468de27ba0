/*
 * Declared on one line, its constructor forwards request, response and throwable to ApiError
 * without change.
 */
package app.events;

import errors.ApiError;

/**
 * Failure event carrying the originating request with either a response or a throwable.
 */
public final class BookingDiscountFailure extends ApiError {
	public BookingDiscountFailure(Object request, retrofit2.Response response, Throwable throwable) { super(request, response, throwable); }
}
