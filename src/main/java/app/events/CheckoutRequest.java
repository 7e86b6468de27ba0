/*
 * Request event that wraps one parking checkout request, fixed at construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.ParkingCheckoutRequest;

final public class CheckoutRequest {

    public final ParkingCheckoutRequest request;

    public CheckoutRequest(ParkingCheckoutRequest request) {
        this.request = request;
    }
}
