/*
 * Immutable holder for one MigrateBillingRequest, set once in the constructor and public.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.monthly.MigrateBillingRequest;

public final class MigrateBillingEvent {

    public final MigrateBillingRequest request;

    public MigrateBillingEvent(MigrateBillingRequest request) {
        this.request = request;
    }
}
