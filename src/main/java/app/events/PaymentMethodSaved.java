/*
 * Has the same shape as PaymentMethodLoaded, a request plus a final PaymentMethod, so subscribers
 * tell the two apart only by class.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentMethod;

/**
 * Success event for the request, with the body the server sent.
 */
public final class PaymentMethodSaved extends BaseEvent {

    public final PaymentMethod paymentMethod;

    public PaymentMethodSaved(Object request, PaymentMethod paymentMethod) {
        super(request);
        this.paymentMethod = paymentMethod;
    }
}
