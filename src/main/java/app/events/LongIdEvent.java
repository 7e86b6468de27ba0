/*
 * Holds a single boxed Long id, which may be null since nothing checks it.
 */
package app.events;

public final class LongIdEvent {

    public final Long id;
    public LongIdEvent(Long id) {
        this.id = id;
    }

}
