/*
 * ApiError subclass that passes payload, response and throwable, plus a String field and an int
 * index, straight to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class DetailedCallFailure extends ApiError {
    public DetailedCallFailure(Object payload, Response response, Throwable error, String field, int index) {
        super(payload, response, error, field, index);
    }
}
