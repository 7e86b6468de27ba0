/*
 * Passes the TicketsRequest with the constant 2 to BaseEvent and records the VehicleDebits and a
 * loading flag, both final and fixed at construction.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.VehicleDebits;

public final class VehicleDebitsEvent extends BaseEvent {

    public final VehicleDebits debits;
    public final boolean loading;

    public VehicleDebitsEvent(TicketsRequest ticketsRequest, VehicleDebits vehicleDebits, boolean z) {
        super(ticketsRequest, 2);
        this.debits = vehicleDebits;
        this.loading = z;
    }
}
