/*
 * BaseEvent owned by an OrderOwner with constant 2, carrying an Order.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

public final class OrderEventA extends BaseEvent {
    public final Order order;

    public OrderEventA(OrderOwner owner, Order order) {
        super(owner, 2);
        this.order = order;
    }
}
