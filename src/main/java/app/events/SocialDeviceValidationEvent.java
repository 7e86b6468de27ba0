/*
 * Failure event that forwards its three arguments to ApiError and exposes the inherited properties
 * map as metadata, so a handler can read the sheet from it.
 */
package app.events;

import retrofit2.Response;

import errors.ApiError;

/**
 * A social sign-in that the server answers with 411: this device must be trusted first; the metadata holds the
 * trusted-device sheet sent with the reply.
 */
final public class SocialDeviceValidationEvent extends ApiError {

    public SocialDeviceValidationEvent(Object request, Response response, Throwable error) {
        super(request, response, error);
    }

    /**
     * Returns the inherited field itself, so changes made through this map are seen by the event.
     */
    public java.util.Map<String, Object> getMetadata() {
        return properties;
    }
}
