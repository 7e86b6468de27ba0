package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Order result for an IdHolder3 request. The case passed is 2.
 */
public final class OrderEventRy extends BaseEvent {

    public final Order order;

    public OrderEventRy(IdHolder3 idHolder3, Order order) {
        super(idHolder3, 2);
        this.order = order;
    }
}
