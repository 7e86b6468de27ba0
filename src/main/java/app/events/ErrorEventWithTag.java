/*
 * Adds nothing of its own and passes all five arguments, including the String and int, to
 * ApiError.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class ErrorEventWithTag extends ApiError {

    public ErrorEventWithTag(Object obj, Response apiResponse, Throwable th, String str, int i) {
        super(obj, apiResponse, th, str, i);
    }
}
