/*
 * Abstract ApiError base whose constructor passes ApiError a null tag, response and error.
 */
package app.events;

import errors.ApiError;

public abstract class BaseRequestError extends ApiError {

    protected BaseRequestError() {
        super(null, null, null);
    }

}
