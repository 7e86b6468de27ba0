/*
 * Request event carrying a final key and value string pair, both assigned once in the constructor.
 */
package app.events;

/**
 * Immutable pair; both key and value may be null.
 */
public final class InsurerChatEnabledRequest {
    public final String key;
    public final String value;

    public InsurerChatEnabledRequest(String key, String value) {
        this.key=key;
        this.value=value;
    }
}
