/*
 * Immutable holder for a nullable Long id and a name.
 */
package app.events;

public final class IdNameEvent {
    public final Long id;
    public final String name;

    public IdNameEvent(Long id, String name) {
        this.id = id;
        this.name = name;
    }
}
