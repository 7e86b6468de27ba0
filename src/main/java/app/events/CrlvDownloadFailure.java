/*
 * Failure event with no state of its own; source, response and error pass unchanged to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class CrlvDownloadFailure extends ApiError {
    public CrlvDownloadFailure(Object source, Response response, Throwable error) {
        super(source, response, error);
    }
}
