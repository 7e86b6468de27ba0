/*
 * BaseEvent posted when a payment method is chosen; it always passes state 2 to the base, together
 * with the submit-request holder.
 */
package app.events;

import br.com.dormerix.zonaazul.model.PaymentMethod;

import app.ui.style.BaseEvent;

public final class PaymentMethodSelectedEvent extends BaseEvent {
    public final PaymentMethod paymentMethod;

    public PaymentMethodSelectedEvent(NewPortoCardSubmitRequest holder, PaymentMethod paymentMethod) {
        super(holder, 2);
        this.paymentMethod=paymentMethod;
    }
}
