/*
 * ApiError subclass whose only addition is getData, an accessor for the inherited properties map.
 */
package app.events;

import java.util.Map;

import errors.ApiError;
import retrofit2.Response;

/** A call that failed or got a non-success reply; data holds the reply's error properties (e.g. the trusted-device sheet). */
public final class CallFailedEvent extends ApiError {
    public CallFailedEvent(Object request, Response<?> response, Throwable throwable) {
        super(request, response, throwable);
    }

    /**
     * Returns the inherited field itself, not a copy, so changes made to the returned map change
     * this event's data.
     */
    public Map<String, Object> getData() {
        return properties;
    }
}
