/*
 * Distinct ApiError type; source, response and p go to ApiError unchanged.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class CallFailedEventF extends ApiError {
    public CallFailedEventF(Object source, Response response, Throwable p) {
        super(source, response, p);
    }
}
