/*
 * Its constructor accepts only a CityContext as request, unlike the Object-typed failure events.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/**
 * Failure of a CityContext request.
 */
public final class CityFailureEvent extends ApiError {

    public CityFailureEvent(CityContext request, Response response, Throwable throwable) {
        super(request, response, throwable);
    }
}
