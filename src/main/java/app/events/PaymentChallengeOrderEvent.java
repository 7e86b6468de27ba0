/*
 * Only a PaymentInfo can be its source; the Order reply is kept as given, and BaseEvent always
 * receives 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Order result built from PaymentInfo with the value 2.
 */
public final class PaymentChallengeOrderEvent extends BaseEvent {

    public final Order order;

    public PaymentChallengeOrderEvent(PaymentInfo event, Order order) {
        super(event, 2);
        this.order = order;
    }

}
