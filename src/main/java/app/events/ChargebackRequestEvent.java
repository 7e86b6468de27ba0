/*
 * ChargebackEventHandler sends body unchanged to createChargebackOrder under case 5; the field is
 * final, but the body object it points to is not copied.
 */
package app.events;

import br.com.dormerix.zonaazul.model.ChargebackOrderRequest;

/**
 * Request for createChargebackOrder (BankSlipActivity, PixPaymentActivity); answered by ChargebackOrderEvent
 * or ChargebackOrderCreateFailed.
 */
public final class ChargebackRequestEvent {
    public final ChargebackOrderRequest body;

    public ChargebackRequestEvent(ChargebackOrderRequest body) {
        this.body = body;
    }
}
