package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PrepareOrderEvent {
    public Long orderId;
    public String plate;
    public String contractId;
    public String token;
}
