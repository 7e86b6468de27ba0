package app.events;

import app.error.ApiError;
import app.holder.ApiResponse;

/**
 * Failure event that also passes a message and an int id on to ApiError.
 */
public final class BalanceLayoutKt extends ApiError {
    public BalanceLayoutKt(Object tag, ApiResponse response, Throwable throwable, String message, int id) {
        super(tag, response, throwable, message, id);
    }
}
