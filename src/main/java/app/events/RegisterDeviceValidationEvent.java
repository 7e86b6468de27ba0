/*
 * getMetadata hands out ApiError's inherited properties map itself rather than a copy, so every
 * caller sees the same object the error holds, and changes made through one are seen by all.
 */
package app.events;

import java.util.Map;

import errors.ApiError;
import retrofit2.Response;

/** The server asks to trust this device before the new account is used; metadata holds the trusted-device sheet sent with the reply. */
public final class RegisterDeviceValidationEvent extends ApiError {
    public RegisterDeviceValidationEvent(Object request, Response<?> response, Throwable throwable) {
        super(request, response, throwable);
    }

    public Map<String, Object> getMetadata() {
        return properties;
    }
}
