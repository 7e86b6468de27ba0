/*
 * ApiError subclass that hands the tag, Retrofit response and throwable straight to ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class RequestErrorTp2 extends ApiError {

    public RequestErrorTp2(Object tag, Response response, Throwable error) {
        super(tag, response, error);
    }

}
