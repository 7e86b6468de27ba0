/*
 * ApiError subclass that forwards sender, response and throwable unchanged to its parent.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class FailureEvent11 extends ApiError {

    public FailureEvent11(Object sender, Response resp, Throwable e) {
        super(sender, resp, e);
    }

}
