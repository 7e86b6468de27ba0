/*
 * Carries an Order for any source object; the constructor's activation argument is stored as
 * order.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

public final class OrderEventD extends BaseEvent {
    public final Order order;
    public OrderEventD(Object source, Order activation) {
        super(source, 2);
        this.order = activation;
    }
}
