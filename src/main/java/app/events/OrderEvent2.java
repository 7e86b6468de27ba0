package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Order result built from PaymentInfo with the value 2.
 */
public final class OrderEvent2 extends BaseEvent {

    public final Order order;

    public OrderEvent2(PaymentInfo event, Order order) {
        super(event, 2);
        this.order = order;
    }

}
