/*
 * Failure type for the maintenance items call. It adds no fields, and ApiError keeps the request,
 * response and throwable.
 */
package app.events;

import errors.ApiError;
import retrofit2.Response;

/**
 * Failure of the maintenance parts list (FetchMaintenanceItemsEvent).
 */
public final class FetchMaintenanceItemsFailureEvent extends ApiError {

    public FetchMaintenanceItemsFailureEvent(Object request, Response response, Throwable throwable) {
        super(request, response, throwable);
    }
}
