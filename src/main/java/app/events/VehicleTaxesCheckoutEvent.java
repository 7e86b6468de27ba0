/*
 * BaseEvent from a CheckoutTag owner with constant 2 that carries a VehicleTaxesCheckout along
 * with two independent flags, isPaid and isPrepaid, all fixed at construction.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;

public final class VehicleTaxesCheckoutEvent extends BaseEvent {

    public final VehicleTaxesCheckout vehicleTaxesCheckout;
    public final boolean isPaid;
    public final boolean isPrepaid;

    public VehicleTaxesCheckoutEvent(CheckoutTag checkout, VehicleTaxesCheckout vehicleTaxesCheckout, boolean isPaid, boolean isPrepaid) {
        super(checkout, 2);
        this.vehicleTaxesCheckout = vehicleTaxesCheckout;
        this.isPaid = isPaid;
        this.isPrepaid = isPrepaid;
    }
}
