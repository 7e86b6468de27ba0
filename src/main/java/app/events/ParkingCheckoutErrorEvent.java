package app.events;

import app.ui.style.AbstractConfigurator;
import br.com.dormerix.zonaazul.model.ParkingCheckoutError;

/**
 * Error event pairing a ParkingCheckoutHolder request with the checkout error it got, state 2.
 */
public final class ParkingCheckoutErrorEvent extends AbstractConfigurator {
    public final ParkingCheckoutError error;
    public ParkingCheckoutErrorEvent(ParkingCheckoutHolder source, ParkingCheckoutError error) {
        super(source, 2);
        this.error = error;
    }
}
