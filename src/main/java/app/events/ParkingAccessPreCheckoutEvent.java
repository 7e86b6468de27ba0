/*
 * BaseEvent whose owner is the ParkingAccessPreCheckoutBody, passed with constant 2, keeping the
 * ParkingAccessPreCheckout in a final field.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessPreCheckout;

public final class ParkingAccessPreCheckoutEvent extends BaseEvent {

    public final ParkingAccessPreCheckout accessPreCheckout;

    public ParkingAccessPreCheckoutEvent(ParkingAccessPreCheckoutBody body, ParkingAccessPreCheckout accessPreCheckout) {
        super(body, 2);
        this.accessPreCheckout = accessPreCheckout;
    }
}
