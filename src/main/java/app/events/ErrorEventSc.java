/*
 * Adds no fields and passes its three arguments straight to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ErrorEventSc extends ApiError {
    public ErrorEventSc(Object obj, Response apiResponse, Throwable th) {
        super(obj, apiResponse, th);
    }
}
