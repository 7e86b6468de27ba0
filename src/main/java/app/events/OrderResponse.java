/*
 * Event carrying an Order, with any object allowed as its tag; the BaseEvent type is always 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

public final class OrderResponse extends BaseEvent {

    public final Order order;

    public OrderResponse(Object tag, Order order) {
        super(tag, 2);
        this.order = order;
    }

}
