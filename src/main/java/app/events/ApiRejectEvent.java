/*
 * ApiError subtype that TextCallback posts for type 24 when the call fails or the reply is not
 * 200.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ApiRejectEvent extends ApiError {
    public ApiRejectEvent(Object target,Response response,Throwable error) {
        super(target, response, error);
    }
}
