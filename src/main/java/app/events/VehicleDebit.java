package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class VehicleDebit {
    public Object plate;
    public Object request;
}
