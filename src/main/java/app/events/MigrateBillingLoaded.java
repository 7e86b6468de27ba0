/*
 * Success event linking a MigrateBillingEvent request to its MigrateBillingResponse.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateBillingResponse;

/**
 * Success event pairing the migrate billing request with its response, using event code 2.
 */
public final class MigrateBillingLoaded extends BaseEvent {

    public final MigrateBillingResponse response;

    /**
     * The typed parameter accepts only a MigrateBillingEvent as the request; BaseEvent always
     * receives 2, regardless of the response.
     */
    public MigrateBillingLoaded(MigrateBillingEvent migrateBillingEvent, MigrateBillingResponse migrateBillingResponse) {
        super(migrateBillingEvent, 2);
        this.response = migrateBillingResponse;
    }
}
