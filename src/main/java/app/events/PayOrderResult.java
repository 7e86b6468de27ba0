/*
 * Event that checkout case 3 posts sticky on a 200 status, carrying the request and the returned
 * order, which may be null.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/** Checkout bem-sucedido; carrega o Order retornado. */
public final class PayOrderResult extends BaseEvent {
    public final Order order;

    public PayOrderResult(OrderCheckoutRequest request, Order order) {
        super(request, 2);
        this.order = order;
    }
}
