/*
 * Another empty ApiError specialisation whose constructor only hands its three arguments to the
 * superclass.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ApiFailure4 extends ApiError {
    public ApiFailure4(Object sender, Response response, Throwable cause) {
        super(sender, response, cause);
    }
}
