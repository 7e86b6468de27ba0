/*
 * Immutable request whose single value is fixed by the constructor; there is no setter.
 */
package app.events;

/**
 * Carries a primitive long, so the value is never null.
 */
public final class CredentialDetailsRequest {
    public final long value;

    public CredentialDetailsRequest(long j) {
        this.value = j;
    }
}
