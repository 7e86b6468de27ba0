/*
 * Error type adding nothing to ApiError; all three constructor arguments are forwarded unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class RequestErrorTr2 extends ApiError {

    public RequestErrorTr2(Object tag, Response response, Throwable error) {
        super(tag, response, error);
    }

}
