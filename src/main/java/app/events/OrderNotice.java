/*
 * Event carrying an Order with a ContactInfo object as its source and code 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

public final class OrderNotice extends BaseEvent {
  public OrderNotice(ContactInfo parent, Order order) {
    super(parent, 2);
    this.order = order;
  }

  public final Order order;
}
