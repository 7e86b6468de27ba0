/*
 * Keeps the FuelOrderEvent as the source, so the created Order can be matched to the request that
 * produced it.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Result of a FuelOrderEvent request carrying the returned Order, state 2.
 */
public final class FuelOrderCreated extends BaseEvent {
    /**
     * Stored without a copy or a null check.
     */
    public final Order order;
    public FuelOrderCreated(FuelOrderEvent source, Order order) {
        super(source, 2);
        this.order = order;
    }
}
