/*
 * Marker subtype of ApiError that declares nothing beyond a constructor forwarding all three
 * arguments.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ApiFailureC extends ApiError {
    public ApiFailureC(Object sender, Response response, Throwable cause) {
        super(sender, response, cause);
    }
}
