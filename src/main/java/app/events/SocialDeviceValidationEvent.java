package app.events;

import java.util.Map;

import errors.ApiError;
import retrofit2.Response;

/** The server asks to trust this device (HTTP 411) before the social sign-in completes; metadata holds the trusted-device sheet sent with the reply. */
public final class SocialDeviceValidationEvent extends ApiError {
    public SocialDeviceValidationEvent(Object request, Response<?> response, Throwable throwable) {
        super(request, response, throwable);
    }

    public Map<String, Object> getMetadata() {
        return properties;
    }
}
