/*
 * The id is typed as Object, so callers may pass any boxed key.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class OrderLookupEvent {
    public Object id;

    public OrderLookupEvent(Object id) {
        this.id = id;
    }
}
