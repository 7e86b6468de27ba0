/*
 * Wraps one string that is set at construction and can be reassigned.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class QuoteIdHolder {
    public String value;

    public QuoteIdHolder(String value) {
        this.value = value;
    }
}
