package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class ContactRequest {
    public Object name;
    public Object value;
}
