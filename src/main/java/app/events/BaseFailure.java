/*
 * Abstract ApiError base whose subclasses pass null as request, response and cause.
 */
package app.events;

import errors.ApiError;

public abstract class BaseFailure extends ApiError {
    protected BaseFailure() {
        super(null, null, null);
    }
}
