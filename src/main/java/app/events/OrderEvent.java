package app.events;

import app.ui.style.AbstractConfigurator;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Success event for a regularization request, holding the resulting order.
 */
public final class OrderEvent extends AbstractConfigurator {
	public final Order order;
	public OrderEvent(RegularizationRequest request, Order order) {
		super(request, 2);
		this.order = order;
	}
}
