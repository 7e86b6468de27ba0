/*
 * Success event carrying the PaymentMethod returned for a credit-card request, always built with 2
 * as the BaseEvent argument.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentMethod;

/** Result of an insurance credit-card request: the card to pay with. */
public final class InsurerCreditCardSuccessEvent extends BaseEvent {
    public final PaymentMethod response;

    public InsurerCreditCardSuccessEvent(Object request, PaymentMethod response) {
        super(request, 2);
        this.response = response;
    }
}
