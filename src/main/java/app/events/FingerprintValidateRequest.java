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
}
