/*
 * A distinct ApiError subtype with no state of its own; the constructor forwards sender, response
 * and cause unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ApiFailure1 extends ApiError {
    public ApiFailure1(Object sender, Response response, Throwable cause) {
        super(sender, response, cause);
    }
}
