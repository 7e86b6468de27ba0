package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class BookingUpdateEvent {
    public Object id;
    public Object map;
}
