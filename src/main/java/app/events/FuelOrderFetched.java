/*
 * Pairs the FuelOrderFetchRequest with the fetched Order, so subscribers can check which fetch the
 * order answers.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Order result built from an FuelOrderFetchRequest with the value 2.
 */
public final class FuelOrderFetched extends BaseEvent {

    /**
     * Stored as given.
     */
    public final Order order;

    public FuelOrderFetched(FuelOrderFetchRequest fuelOrderFetchRequest, Order order) {
        super(fuelOrderFetchRequest, 2);
        this.order = order;
    }

}
