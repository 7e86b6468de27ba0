/*
 * Event that carries an Order result, while its RegularizationRequest goes to BaseEvent with the
 * fixed value 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

public final class OrderEvent extends BaseEvent {
	public final Order order;
	public OrderEvent(RegularizationRequest request, Order order) {
		super(request, 2);
		this.order = order;
	}
}
