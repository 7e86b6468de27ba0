package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Order result built from an IdHolder4 with the value 2.
 */
public final class OrderEvent22 extends BaseEvent {

    public final Order order;

    public OrderEvent22(IdHolder4 idHolder, Order order) {
        super(idHolder, 2);
        this.order = order;
    }

}
