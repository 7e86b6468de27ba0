package app.events;

import app.holder.ApiResponse;
import app.errors.ApiError;

/**
 * Failure event carrying the failed call's response or error.
 */
public final class StatementFailureEvent extends ApiError {
    public StatementFailureEvent(Object target,ApiResponse response,Throwable error) {
        super(target,response,error);
    }
}
