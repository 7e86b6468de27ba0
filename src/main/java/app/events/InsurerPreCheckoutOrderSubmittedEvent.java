/*
 * Result event linking a FormAnswers request to the PaymentMethod returned for it.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentMethod;

/**
 * Result event tying a payment method to a FormAnswers request; the type is always 2.
 */
public final class InsurerPreCheckoutOrderSubmittedEvent extends BaseEvent {
    public final PaymentMethod method;

    /**
     * Taking FormAnswers rather than Object makes the compiler reject other request types;
     * BaseEvent always receives 2.
     */
    public InsurerPreCheckoutOrderSubmittedEvent(FormAnswers formAnswers, PaymentMethod paymentMethod) {
        super(formAnswers, 2);
        this.method = paymentMethod;
    }
}
