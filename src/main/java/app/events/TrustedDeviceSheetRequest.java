/*
 * Immutable request; the token is fixed at construction and passed on unchecked.
 */
package app.events;

/**
 * Holds a single token string, which may be null.
 */
public final class TrustedDeviceSheetRequest {
    public final String token;

    public TrustedDeviceSheetRequest(String token) {
        this.token = token;
    }
}
