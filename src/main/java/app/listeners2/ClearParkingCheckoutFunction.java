/*
 * A Kotlin no-argument callback that clears the parking checkout held in the pay-ticket activity's
 * view model. It returns Unit, as Function0 requires.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.EstaparPayTicketActivity;
import br.com.dormerix.zonaazul.model.ParkingCheckout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearParkingCheckoutFunction implements Function0 {
    public final int action;
    public final EstaparPayTicketActivity activity;

    public ClearParkingCheckoutFunction(EstaparPayTicketActivity estaparPayTicketActivity, int i) {
        this.action = i;
        this.activity = estaparPayTicketActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both action codes end with the checkout set to null. Code 0 does this without first
        // reading the current value, and any other code reads it first.
        switch (this.action) {
            case 0:
                this.activity.getViewModel().getParkingCheckout().setValue(null);
                return unit;
            default:
                ParkingCheckout parkingCheckout = (ParkingCheckout) this.activity.getViewModel().getParkingCheckout().getValue();
                this.activity.getViewModel().getParkingCheckout().setValue(null);
                return unit;
        }
    }
}
