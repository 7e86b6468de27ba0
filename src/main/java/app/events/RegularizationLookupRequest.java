/*
 * The constructor stores its single argument unchanged, with no validation or trimming.
 */
package app.events;

/**
 * Immutable event holding one text value, which may be null.
 */
public final class RegularizationLookupRequest {
    public final String text;

    public RegularizationLookupRequest(String text) {
        this.text = text;
    }
}
