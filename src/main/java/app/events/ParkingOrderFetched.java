/*
 * Carries the typed ParkingOrder reply. It has the same shape as ParkingOrderLoaded, so
 * subscribers tell the two apart only by class.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ParkingOrder;

/**
 * Success event for the request, with the body the server sent.
 */
public final class ParkingOrderFetched extends BaseEvent {

    public final ParkingOrder result;

    public ParkingOrderFetched(Object request, ParkingOrder result) {
        super(request);
        this.result = result;
    }
}
