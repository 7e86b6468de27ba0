package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PreCheckoutQuotesEvent {
    public Object first;
    public Object second;
    public Object third;
}
