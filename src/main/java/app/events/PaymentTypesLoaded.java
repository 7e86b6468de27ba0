/*
 * Pairs the request with the typed PaymentTypesResult reply, held in a final field and stored
 * without a null check.
 */
package app.events;

import br.com.dormerix.zonaazul.model.PaymentTypesResult;

import app.ui.style.BaseEvent;

/**
 * Success event for the request, with the body the server sent.
 */
public final class PaymentTypesLoaded extends BaseEvent {

    public final PaymentTypesResult paymentTypes;

    public PaymentTypesLoaded(Object request, PaymentTypesResult paymentTypes) {
        super(request);
        this.paymentTypes = paymentTypes;
    }
}
