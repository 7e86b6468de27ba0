/*
 * Event delivering a parking access order whose source is a ParkingAccessOrderEvent, passed to
 * BaseEvent with the fixed code 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder;

public final class ParkingAccessNotice extends BaseEvent {
  public ParkingAccessNotice(ParkingAccessOrderEvent parent, ParkingAccessOrder order) {
    super(parent, 2);
    this.order = order;
  }

  public final ParkingAccessOrder order;
}
