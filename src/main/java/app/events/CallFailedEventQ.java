/*
 * ApiError subtype; origin, mock and errorBody are handed to ApiError in that order.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

public final class CallFailedEventQ extends ApiError {
    public CallFailedEventQ(Object origin, Response mock, Throwable errorBody) {
        super(origin, mock, errorBody);
    }
}
