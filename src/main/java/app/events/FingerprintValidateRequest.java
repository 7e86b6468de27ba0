/*
 * Mutable request carrying user, device and app details. All eight fields are untyped Objects, so
 * handlers must cast each one.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class FingerprintValidateRequest {
    public Object userId;
    public Object deviceId;
    public Object fingerprint;
    public Object model;
    public Object brand;
    public Object osVersion;
    public Object appVersion;
    public Object locale;

    /**
     * Arguments are assigned to the fields by position. Because every parameter is Object, a
     * swapped argument compiles without any warning.
     */
    public FingerprintValidateRequest(Object userId, Object deviceId, Object fingerprint, Object model, Object brand, Object osVersion,
            Object appVersion, Object locale) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.fingerprint = fingerprint;
        this.model = model;
        this.brand = brand;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.locale = locale;
    }
}
