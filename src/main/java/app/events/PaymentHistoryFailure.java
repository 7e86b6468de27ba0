/*
 * Forwards everything to ApiError on one line; the class adds no fields and serves only as a
 * distinct type.
 */
package app.events;

import errors.ApiError;

/**
 * Failure event carrying the originating request with either a response or a throwable.
 */
public final class PaymentHistoryFailure extends ApiError {
	public PaymentHistoryFailure(Object request, retrofit2.Response response, Throwable throwable) { super(request, response, throwable); }
}
