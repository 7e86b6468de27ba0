/*
 * Adds nothing beyond its type; request, response and error are all stored by ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Error type that carries the request, the response and the throwable.
 */
final public class TransactionDisputeFailure extends ApiError {
    public TransactionDisputeFailure(Object request, Response response, Throwable error) {
        super(request, response, error);
    }
}
