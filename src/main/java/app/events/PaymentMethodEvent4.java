package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentMethod;

/**
 * Event for a PaymentMethodHolder that always passes kind 2 to the superclass, alongside the chosen payment
 * method.
 */
public final class PaymentMethodEvent4 extends BaseEvent {

    public final PaymentMethod paymentMethod;

    public PaymentMethodEvent4(PaymentMethodHolder draft, PaymentMethod paymentMethod) {
        super(draft, 2);
        this.paymentMethod = paymentMethod;
    }
}
