/*
 * Immutable single-string request; null is accepted, and the value is kept unchanged.
 */
package app.events;

/**
 * Request that carries a string, sent to getDisputeReasons.
 */
public final class DisputeReasonsRequest {
    public final String value;

    public DisputeReasonsRequest(String str) {
        this.value = str;
    }
}
