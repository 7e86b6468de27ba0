/*
 * ApiError subclass with no added fields or logic, forwarding sender, response and cause as
 * received.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ApiFailureA extends ApiError {
    public ApiFailureA(Object sender, Response response, Throwable cause) {
        super(sender, response, cause);
    }
}
