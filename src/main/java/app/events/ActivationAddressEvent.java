package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class ActivationAddressEvent {
    public Object latitude;
    public Object longitude;
    public Object radius;
    public Object searchText;
}
