package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class CheckoutTag {
    public Object service;
    public Object request;
    public Object paymentType;
    public Object paymentId;
    public Object params;
    public Object options;
}
