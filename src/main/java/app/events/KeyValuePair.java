/*
 * Pair of two strings fixed at construction; neither is checked for null.
 */
package app.events;

public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(final String key, final String value) {
        super();
        this.key = key;
        this.value = value;
    }
}
