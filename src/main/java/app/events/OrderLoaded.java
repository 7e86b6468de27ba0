/*
 * Pairs the originating request with the Order reply as typed; nothing here rejects a null order.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Success event for the request, with the body the server sent.
 */
public final class OrderLoaded extends BaseEvent {

    public final Order order;

    public OrderLoaded(Object request, Order order) {
        super(request);
        this.order = order;
    }
}
