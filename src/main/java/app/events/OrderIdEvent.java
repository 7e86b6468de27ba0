/*
 * Holds a single boxed id that stays public and can be reassigned after construction.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class OrderIdEvent {
    public Long id;

    public OrderIdEvent(Long id) {
        this.id = id;
    }
}
