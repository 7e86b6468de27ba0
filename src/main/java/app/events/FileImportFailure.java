/*
 * Adds no fields or logic; an EventBus subscriber can recognize this failure only by its class.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event passing its three inputs to ApiError unchanged.
 */
public final class FileImportFailure extends ApiError {

    public FileImportFailure(Object event, Response response, Throwable t) {
        super(event, response, t);
    }
}
