/*
 * Accepts only a CheckoutRequest as source and fixes the mask at 2; the ParkingCheckoutError is
 * stored unchanged for subscribers to read.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ParkingCheckoutError;

/**
 * Error event pairing a CheckoutRequest with the checkout error it got, state 2.
 */
public final class ParkingCheckoutNotFoundEvent extends BaseEvent {
    public final ParkingCheckoutError error;
    public ParkingCheckoutNotFoundEvent(CheckoutRequest source, ParkingCheckoutError error) {
        super(source, 2);
        this.error = error;
    }
}
