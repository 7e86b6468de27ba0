package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PaymentOrderEvent {
    public Object amount;
    public Object bodyId;
    public Object installments;
    public Object orderType;
    public Object userId;
    public Object vehicleId;
    public Object request;
    public Object order;
}
