package app.events;

import ec.ApiError;

/**
 * Failure event carrying the originating request with either an HTTP response or a throwable, the
 * other being null.
 */
public final class ApiFailureEvent extends ApiError {
	public ApiFailureEvent(Object request, a00.w0_2 response, Throwable throwable) { super(request, response, throwable); }
}
