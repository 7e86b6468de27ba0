/*
 * Failure event that passes its target, Retrofit response and throwable unchanged to ApiError and
 * adds nothing.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ApiErrorEvent2 extends ApiError {
    public ApiErrorEvent2(Object target, Response response, Throwable error) {
        super(target, response, error);
    }
}
