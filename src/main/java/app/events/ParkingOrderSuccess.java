/*
 * Event built from a CheckoutRequest that carries the returned ParkingOrder, with the fixed value
 * 2 passed to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ParkingOrder;

public final class ParkingOrderSuccess extends BaseEvent {
    public final ParkingOrder order;

    public ParkingOrderSuccess(CheckoutRequest request, ParkingOrder order) {
        super(request, 2);
        this.order = order;
    }
}
