package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PrepareActivationEvent {
    public Object latitude;
    public Object longitude;
    public Object vehicleId;
    public Object radius;
    public Object address;
    public Object number;
    public Object neighborhood;
    public Object complement;
}
