/*
 * Holds a boxed Long order id, which the constructor accepts even when null.
 */
package app.events;

public final class OrderIdHolder {

    public final Long orderId;

    public OrderIdHolder(Long orderId) {
        this.orderId = orderId;
    }

}
