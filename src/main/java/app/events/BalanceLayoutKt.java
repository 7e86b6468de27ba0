/*
 * ApiError subclass whose constructor hands tag, response, throwable, message and id to the parent
 * unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class BalanceLayoutKt extends ApiError {
    public BalanceLayoutKt(Object tag, Response response, Throwable throwable, String message, int id) {
        super(tag, response, throwable, message, id);
    }
}
