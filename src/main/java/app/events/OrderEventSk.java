/*
 * Sends the UserIdRequest and the constant 2 to BaseEvent and keeps the Order in a final field.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

public final class OrderEventSk extends BaseEvent {

    public final Order order;

    public OrderEventSk(UserIdRequest userIdRequest, Order order) {
        super(userIdRequest, 2);
        this.order = order;
    }
}
