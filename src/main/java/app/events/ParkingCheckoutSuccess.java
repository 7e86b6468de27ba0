/*
 * Event built from a ParkingCheckoutHolder that carries the resulting ParkingCheckout, with the
 * constant 2 given to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ParkingCheckout;

public final class ParkingCheckoutSuccess extends BaseEvent {
  public final ParkingCheckout checkout;

  public ParkingCheckoutSuccess(ParkingCheckoutHolder holder, ParkingCheckout checkout) {
    super(holder, 2);
    this.checkout = checkout;
  }
}
