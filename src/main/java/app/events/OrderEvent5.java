/*
 * Event carrying an Order, sourced from an OrderLoadRequest, with the fixed code 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

public final class OrderEvent5 extends BaseEvent {
  public OrderEvent5(OrderLoadRequest parent, Order order) {
    super(parent, 2);
    this.order = order;
  }

  public final Order order;
}
