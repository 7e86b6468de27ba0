package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PaymentRequestEvent {
    public Object vehicleId;
    public Object amount;
    public Object orderId;
    public Object code;
    public Object discount;
    public Object quantity;
    public Object total;
}
