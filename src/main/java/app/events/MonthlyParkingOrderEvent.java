/*
 * Event delivering a monthly parking order, with the OrderId request as its source and the fixed
 * code 2 passed to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder;

public final class MonthlyParkingOrderEvent extends BaseEvent {
  public MonthlyParkingOrderEvent(OrderId parent, MonthlyParkingOrder order) {
    super(parent, 2);
    this.order = order;
  }

  public final MonthlyParkingOrder order;
}
