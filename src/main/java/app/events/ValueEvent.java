/*
 * Immutable event carrying a single String value, which may be null.
 */
package app.events;

public final class ValueEvent {
    public final String value;

    public ValueEvent(String value) {
        this.value = value;
    }
}
