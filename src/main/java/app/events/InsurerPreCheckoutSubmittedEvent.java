/*
 * Result event linking an InsurerFormSubmit request to its PaymentMethod.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentMethod;

/**
 * Result event tying a payment method to an InsurerFormSubmit request; the type is always 2.
 */
public final class InsurerPreCheckoutSubmittedEvent extends BaseEvent {
    public final PaymentMethod method;

    /**
     * The typed parameter limits the request to InsurerFormSubmit; the second BaseEvent argument
     * is always 2, whatever the method.
     */
    public InsurerPreCheckoutSubmittedEvent(InsurerFormSubmit insurerFormSubmit, PaymentMethod paymentMethod) {
        super(insurerFormSubmit, 2);
        this.method = paymentMethod;
    }
}
