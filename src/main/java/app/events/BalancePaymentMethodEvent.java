/*
 * With the draft as base source, a subscriber can match the payment method to the request that
 * asked for it; the method is final.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentMethod;

/**
 * Event for a Draft (balance price request) that always passes kind 2 to the superclass, alongside the chosen payment
 * method.
 */
public final class BalancePaymentMethodEvent extends BaseEvent {

    public final PaymentMethod paymentMethod;

    public BalancePaymentMethodEvent(Draft draft, PaymentMethod paymentMethod) {
        super(draft, 2);
        this.paymentMethod = paymentMethod;
    }
}
