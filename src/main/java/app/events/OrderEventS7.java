package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Order result for an IdHolder32 request. It uses case 2.
 */
public final class OrderEventS7 extends BaseEvent {

    public final Order order;

    public OrderEventS7(IdHolder32 idHolder32, Order order) {
        super(idHolder32, 2);
        this.order = order;
    }
}
