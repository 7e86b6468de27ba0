package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Result of a PaymentFingerprintSubmitRequest request carrying the returned Order, state 2.
 */
public final class OrderEventC extends BaseEvent {
    public final Order order;
    public OrderEventC(PaymentFingerprintSubmitRequest source, Order activation) {
        super(source, 2);
        this.order = activation;
    }
}
