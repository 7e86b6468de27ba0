/*
 * ApiError subclass with no extra members, whose constructor forwards tag, response and throwable
 * unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ServiceFailureEvent extends ApiError {
    public ServiceFailureEvent(Object tag, Response response, Throwable throwable) {
        super(tag, response, throwable);
    }
}
