/*
 * Result event carrying an already-ok billing status; its source is the BillingFirstHolder request
 * and its type is always 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk;

public final class BillingAlreadyOkEvent extends BaseEvent {
    public final BillingAlreadyOk status;

    public BillingAlreadyOkEvent(BillingFirstHolder billingFirstHolder, BillingAlreadyOk
            billingAlreadyOk) {
        super(billingFirstHolder, 2);
        this.status = billingAlreadyOk;
    }
}
