/*
 * Pairs the typed ParkingAccessOrder reply with its request. The constructor stores the reply as
 * given, with no null check, and the final field cannot be reassigned.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder;

import app.ui.style.BaseEvent;

/**
 * Success event for the request, with the body the server sent.
 */
public final class ParkingAccessOrderLoaded extends BaseEvent {

    public final ParkingAccessOrder parkingAccessOrder;

    public ParkingAccessOrderLoaded(Object request, ParkingAccessOrder parkingAccessOrder) {
        super(request);
        this.parkingAccessOrder = parkingAccessOrder;
    }
}
