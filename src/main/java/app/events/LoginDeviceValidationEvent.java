/*
 * Login failure event for device validation that exposes ApiError's properties map as metadata.
 */
package app.events;

import java.util.Map;

import errors.ApiError;
import retrofit2.Response;

/** The server asks to trust this device (HTTP 411) before the sign-in completes; metadata holds the trusted-device sheet sent with the reply. */
public final class LoginDeviceValidationEvent extends ApiError {
    public LoginDeviceValidationEvent(Object request, Response<?> response, Throwable throwable) {
        super(request, response, throwable);
    }

    /**
     * Returns the inherited map itself, not a copy, so changes by one caller are seen by all
     * holders of this event.
     */
    public Map<String, Object> getMetadata() {
        return properties;
    }
}
