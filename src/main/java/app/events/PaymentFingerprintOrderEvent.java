/*
 * Stores its Order argument, named activation, in order; only a PaymentFingerprintSubmitRequest is
 * accepted as the source.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Result of a PaymentFingerprintSubmitRequest carrying the returned Order, state 2.
 */
public final class PaymentFingerprintOrderEvent extends BaseEvent {
    public final Order order;
    public PaymentFingerprintOrderEvent(PaymentFingerprintSubmitRequest source, Order activation) {
        super(source, 2);
        this.order = activation;
    }
}
