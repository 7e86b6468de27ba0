/*
 * Success event pairing the InsurerFormAnswersEvent that asked with the returned PaymentMethod,
 * and fixing BaseEvent's code at 2.
 */
package app.events;

import br.com.dormerix.zonaazul.model.PaymentMethod;

import app.ui.style.BaseEvent;

/**
 * Success event holding the payment method; state is always 2.
 */
public final class ExistingPortoCardSubmittedEvent extends BaseEvent {
    /**
     * Assigned as given, so a null method passes through.
     */
    public final PaymentMethod paymentMethod;

    public ExistingPortoCardSubmittedEvent(InsurerFormAnswersEvent holder, PaymentMethod paymentMethod) {
        super(holder, 2);
        this.paymentMethod=paymentMethod;
    }
}
