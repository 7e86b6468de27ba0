/*
 * Immutable event carrying one string, held in a field named id.
 */
package app.events;

public final class StringEvent {
    public final String id;

    public StringEvent(final String id) {
        this.id = id;
    }
}
