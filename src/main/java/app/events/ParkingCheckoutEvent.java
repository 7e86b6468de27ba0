package app.events;

import app.ui.style.AbstractConfigurator;
import br.com.dormerix.zonaazul.model.ParkingCheckout;

/**
 * Result of a CheckoutRequest carrying the ParkingCheckout, state 2.
 */
public final class ParkingCheckoutEvent extends AbstractConfigurator {
    public final ParkingCheckout checkout;
    public ParkingCheckoutEvent(CheckoutRequest source, ParkingCheckout checkout) {
        super(source, 2);
        this.checkout = checkout;
    }
}
