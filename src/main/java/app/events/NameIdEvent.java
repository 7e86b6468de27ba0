/*
 * Immutable holder for a name and a nullable Long id.
 */
package app.events;

public final class NameIdEvent {
    public final String name;
    public final Long id;

    public NameIdEvent(String name, Long id) {
        this.name = name;
        this.id = id;
    }
}
