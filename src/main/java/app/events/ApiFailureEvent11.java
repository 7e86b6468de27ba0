package app.events;

import ec.ApiError;

/**
 * Failure event carrying the originating request with either a response or a throwable.
 */
public final class ApiFailureEvent11 extends ApiError {
	public ApiFailureEvent11(Object request, a00.w0_2 response, Throwable throwable) { super(request, response, throwable); }
}
