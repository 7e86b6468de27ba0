/*
 * Result event carrying one parking order; the ParkingOrderRequestEvent that asked for it is the
 * source, and the type is always 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ParkingOrder;

public final class ParkingOrderEvent3 extends BaseEvent {
    public final ParkingOrder order;

    public ParkingOrderEvent3(ParkingOrderRequestEvent parkingOrderRequestEvent, ParkingOrder
            parkingOrder) {
        super(parkingOrderRequestEvent, 2);
        this.order = parkingOrder;
    }
}
