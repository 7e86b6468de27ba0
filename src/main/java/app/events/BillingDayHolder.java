/*
 * Pairs a billing day with a long timestamp; both are fixed at construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay;

public final class BillingDayHolder {
    public final long timestamp;
    public final BillingDay day;

    public BillingDayHolder(long timestamp, BillingDay billingDay) {
        this.timestamp = timestamp;
        this.day = billingDay;
    }
}
