package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PrepareOrderEvent {
    public Object orderId;
    public Object plate;
    public Object contractId;
    public Object token;
}
