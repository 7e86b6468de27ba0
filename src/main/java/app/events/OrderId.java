/*
 * Mutable holder of one order id; a null id is allowed.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class OrderId {
    public Long orderId;

    public OrderId(Long orderId) {
        this.orderId = orderId;
    }
}
