/*
 * Result event whose source is typed Object, so any holder is accepted; it passes 2 to BaseEvent
 * and stores the order as given.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Result event holding an order and the id holder that asked for it.
 */
public final class ChargebackOrderFetched extends BaseEvent {
    public final Order order;
    public ChargebackOrderFetched(Object owner, Order order) {
        super(owner, 2);
        this.order = order;
    }
}
