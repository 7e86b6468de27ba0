/*
 * Immutable event wrapping a single long value.
 */
package app.events;

public final class LongValueEvent {
    public final long value;

    public LongValueEvent(final long value) {
        this.value = value;
    }
}
