/*
 * ApiError subclass with no added members; its distinct type is what subscribers match on.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event for the fine appeal create request.
 */
public final class FineAppealCreateFailure extends ApiError {
    public FineAppealCreateFailure(Object target, Response response, Throwable error) {
        super(target, response, error);
    }
}
