/*
 * Mutable holder of request, data and id; the constructor sets the first two and leaves id null.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class ChargebackOrderEvent {
    public Object id;
    public Object request;
    public Object data;

    public ChargebackOrderEvent(Object request, Object data) {
        this.request = request;
        this.data = data;
    }
}
