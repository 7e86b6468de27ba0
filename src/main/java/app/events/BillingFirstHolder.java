/*
 * Holds one BillingFirstRequest in a final field that only the constructor sets, with no null
 * check.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.monthly.BillingFirstRequest;

public final class BillingFirstHolder {

    public final BillingFirstRequest request;

    public BillingFirstHolder(BillingFirstRequest request) {
        this.request = request;
    }

}
