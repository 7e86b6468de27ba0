/*
 * ApiError subtype that forwards the request, Retrofit response and throwable unchanged to
 * ApiError.
 */
package app.events;

import errors.ApiError;

public final class ApiFailureEvent extends ApiError {
	public ApiFailureEvent(Object request, retrofit2.Response response, Throwable throwable) { super(request, response, throwable); }
}
