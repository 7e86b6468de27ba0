/*
 * Failure event for ApiCallback2 kind 10; hands request, response and throwable to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ProfileErrorEvent extends ApiError {
    public ProfileErrorEvent( Object data, Response rsp, Throwable t) {
        super(data, rsp, t);
    }
}
