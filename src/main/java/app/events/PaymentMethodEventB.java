package app.events;

import app.ui.style.AbstractConfigurator;
import br.com.dormerix.zonaazul.model.PaymentMethod;

/**
 * Result event tying a payment method to a FormAnswers request; the type is always 2.
 */
public final class PaymentMethodEventB extends AbstractConfigurator {
    public final PaymentMethod method;

    public PaymentMethodEventB(FormAnswers formAnswers, PaymentMethod paymentMethod) {
        super(formAnswers, 2);
        this.method = paymentMethod;
    }
}
