/*
 * Success event that only a CorporateOrderFetchRequest can source; it passes 2 to BaseEvent and
 * holds the returned Order as given, possibly null.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Result of a CorporateOrderFetchRequest carrying the returned Order, state 2.
 */
public final class CorporateOrderFetched extends BaseEvent {
    public final Order order;
    public CorporateOrderFetched(CorporateOrderFetchRequest source, Order order) {
        super(source, 2);
        this.order = order;
    }
}
