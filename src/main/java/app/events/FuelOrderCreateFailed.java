/*
 * Failure class with no members; EventBus delivers it by its exact type.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Error event built from the request, response and throwable.
 */
public final class FuelOrderCreateFailed extends ApiError {

    public FuelOrderCreateFailed(Object obj, Response apiResponse, Throwable th) {
        super(obj, apiResponse, th);
    }
}
