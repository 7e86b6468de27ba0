package app.events;

import app.ui.style.AbstractConfigurator;
import br.com.dormerix.zonaazul.model.PaymentMethod;

/**
 * Event for a Draft that always passes kind 2 to the superclass, alongside the chosen payment
 * method.
 */
public final class PaymentMethodEvent4 extends AbstractConfigurator {

    public final PaymentMethod paymentMethod;

    public PaymentMethodEvent4(Draft draft, PaymentMethod paymentMethod) {
        super(draft, 2);
        this.paymentMethod = paymentMethod;
    }
}
