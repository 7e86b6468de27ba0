/*
 * Immutable wrapper around one ParkingAccessOrderRequest model, giving it a separate type in this
 * package.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrderRequest;

public final class ParkingAccessOrderRequest2 {
    public final ParkingAccessOrderRequest request;

    public ParkingAccessOrderRequest2(ParkingAccessOrderRequest request) {
        this.request = request;
    }
}
