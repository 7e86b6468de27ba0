/*
 * ApiError subtype; its third parameter, content, is the Throwable and goes to ApiError as the
 * cause argument.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * Failure event built from the source, response holder and throwable.
 */
public final class WalletOrderCancelFailed extends ApiError {
    public WalletOrderCancelFailed(Object source, Response response, Throwable content) {
        super(source, response, content);
    }
}
