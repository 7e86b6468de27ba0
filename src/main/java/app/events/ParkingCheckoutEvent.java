/*
 * Carries a ParkingCheckout result tied to its CheckoutRequest source, which goes with 2 to
 * BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ParkingCheckout;

public final class ParkingCheckoutEvent extends BaseEvent {
    public final ParkingCheckout checkout;
    public ParkingCheckoutEvent(CheckoutRequest source, ParkingCheckout checkout) {
        super(source, 2);
        this.checkout = checkout;
    }
}
