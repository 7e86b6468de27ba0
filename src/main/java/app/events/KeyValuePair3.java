package app.events;

/**
 * Immutable pair; both key and value may be null.
 */
public final class KeyValuePair3 {
    public final String key;
    public final String value;

    public KeyValuePair3(String key, String value) {
        this.key=key;
        this.value=value;
    }
}
