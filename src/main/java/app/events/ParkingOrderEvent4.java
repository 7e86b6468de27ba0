/*
 * Passes its ParkingOrderRequest2 and the constant 2 to BaseEvent and holds the ParkingOrder in a
 * final field.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ParkingOrder;

public final class ParkingOrderEvent4 extends BaseEvent {

    public final ParkingOrder order;

    public ParkingOrderEvent4(ParkingOrderRequest2 parkingOrderRequest2, ParkingOrder parkingOrder) {
        super(parkingOrderRequest2, 2);
        this.order = parkingOrder;
    }
}
