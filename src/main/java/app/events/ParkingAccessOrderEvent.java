/*
 * Wraps the model package's ParkingAccessOrderRequest, not the empty class of the same name in
 * this package; the field is public and mutable.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrderRequest;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class ParkingAccessOrderEvent {
    public ParkingAccessOrderRequest request;

    public ParkingAccessOrderEvent(ParkingAccessOrderRequest request) {
        this.request = request;
    }
}
