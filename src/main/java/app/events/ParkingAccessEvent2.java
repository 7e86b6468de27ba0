/*
 * Event delivering a parking access order, with the AccessOrderLoadRequest as its source and the
 * fixed code 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder;

public final class ParkingAccessEvent2 extends BaseEvent {
  public ParkingAccessEvent2(AccessOrderLoadRequest parent, ParkingAccessOrder order) {
    super(parent, 2);
    this.order = order;
  }

  public final ParkingAccessOrder order;
}
