/*
 * Pairs a BankDebitIssuer with the BankDebitIssuerRequest used as its tag, handing that request
 * and the constant 2 to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.BankDebitIssuer;

public final class BankDebitIssuerEvent extends BaseEvent {
    public final BankDebitIssuer issuer;

    public BankDebitIssuerEvent(BankDebitIssuerRequest tag, BankDebitIssuer issuer) {
        super(tag, 2);
        this.issuer = issuer;
    }
}
