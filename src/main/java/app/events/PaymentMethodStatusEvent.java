/*
 * Carries a PaymentMethodStatus for an IdNameEvent source, passing that source and 2 to the
 * BaseEvent constructor.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentMethodStatus;

public final class PaymentMethodStatusEvent extends BaseEvent {
    public final PaymentMethodStatus status;
    public PaymentMethodStatusEvent(IdNameEvent source, PaymentMethodStatus status) {
        super(source, 2);
        this.status = status;
    }
}
