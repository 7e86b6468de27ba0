/*
 * Holds the ParkingOrder reply in a final field. The request goes to BaseEvent through the
 * one-argument constructor, with no mask.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ParkingOrder;

/**
 * Success event for the request, with the body the server sent.
 */
public final class ParkingOrderLoaded extends BaseEvent {

    public final ParkingOrder parkingOrder;

    public ParkingOrderLoaded(Object request, ParkingOrder parkingOrder) {
        super(request);
        this.parkingOrder = parkingOrder;
    }
}
