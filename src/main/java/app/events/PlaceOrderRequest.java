package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PlaceOrderRequest {
    public Object vehicleId;
    public Object zoneId;
    public Object amount;
    public Object notes;
}
