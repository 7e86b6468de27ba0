/*
 * ApiError variant that also passes a message and an int code to ApiError's five-argument
 * constructor.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class TaggedFailure extends ApiError {
    public TaggedFailure(Object request, Response response, Throwable error, String message, int code) {
        super(request, response, error, message, code);
    }
}
