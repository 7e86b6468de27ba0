/*
 * Mutable holder of an id and a string map, both null until set.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class BookingUpdateEvent {
    public Long id;
    public java.util.Map<String, String> map;
}
