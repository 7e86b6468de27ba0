/*
 * Boxed nullable fields let a handler tell unset values from zero.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class ActivationAddressEvent {
    public Double latitude;
    public Double longitude;
    public Float radius;
    public String searchText;
}
