/*
 * Stores a ParkingOrder and hands the ParkingCheckoutHolder to BaseEvent along with the fixed
 * value 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ParkingOrder;

public final class ParkingOrderEvent extends BaseEvent {

    public final ParkingOrder order;

    public ParkingOrderEvent(ParkingCheckoutHolder checkout, ParkingOrder parkingOrder) {
        super(checkout, 2);
        this.order = parkingOrder;
    }

}
