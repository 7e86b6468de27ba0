/*
 * Wraps one ParkingCheckoutRequest; it is the source type ParkingCheckoutErrorEvent expects.
 */
package app.events;

import br.com.dormerix.zonaazul.model.ParkingCheckoutRequest;

public final class ParkingCheckoutHolder  {
    public final ParkingCheckoutRequest request;
    public ParkingCheckoutHolder(ParkingCheckoutRequest request) {
        this.request = request;
    }
}
