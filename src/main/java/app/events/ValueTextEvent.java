/*
 * Immutable pair of a primitive long, which cannot be null, and a text.
 */
package app.events;

public final class ValueTextEvent {
    public final long value;
    public final String text;

    public ValueTextEvent(long value, String text) {
        this.value = value;
        this.text = text;
    }
}
