/*
 * Success event of the tickets pre-checkout. The ContactListData request becomes the source with
 * code 2, and the returned VehicleTaxesCheckout stays final.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;

/**
 * Result event holding a vehicle taxes checkout and the contact list data that produced it.
 */
public final class TicketsPreCheckoutEvent extends BaseEvent {

    public final VehicleTaxesCheckout vehicleTaxesCheckout;

    /**
     * Only a ContactListData, the event TaxEventHandler sends to ticketsPreCheckout, can be the
     * owner.
     */
    public TicketsPreCheckoutEvent(ContactListData owner, VehicleTaxesCheckout vehicleTaxesCheckout) {
        super(owner, 2);
        this.vehicleTaxesCheckout = vehicleTaxesCheckout;
    }
}
