/*
 * Immutable holder for one ParkingOrderRequest, set once in the constructor and public.
 */
package app.events;

import br.com.dormerix.zonaazul.model.ParkingOrderRequest;

public final class ParkingOrderRequestEvent {

    public final ParkingOrderRequest request;

    public ParkingOrderRequestEvent(ParkingOrderRequest request) {
        this.request = request;
    }
}
