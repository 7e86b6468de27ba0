/*
 * Success event of order creation: the CheckoutRequestEvent becomes the source with fixed code 2,
 * and the created TaxDebitOrder is kept final.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.TaxDebitOrder;

/**
 * Result event holding a tax debit order and its owner.
 */
public final class TaxOrderCreated extends BaseEvent {

    public final TaxDebitOrder taxDebitOrder;

    /**
     * Typed to CheckoutRequestEvent, the same event TaxEventHandler turns into createTaxOrder.
     */
    public TaxOrderCreated(CheckoutRequestEvent owner, TaxDebitOrder taxDebitOrder) {
        super(owner, 2);
        this.taxDebitOrder = taxDebitOrder;
    }

}
