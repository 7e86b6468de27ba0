/*
 * Zero-argument action bound to the enter-address activity. kind 0 goes through the activity's
 * back-pressed dispatcher. Any other kind opens search by setting the activity's searchOpen value
 * to true. Both paths return Unit.
 */
package parking.monthly.ui;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyEnterAddressActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnterAddressBackHandler implements Function0 {
    public final int kind;
    public final ParkingMonthlyEnterAddressActivity activity;

    public EnterAddressBackHandler(ParkingMonthlyEnterAddressActivity parkingMonthlyEnterAddressActivity, int i) {
        this.kind = i;
        this.activity = parkingMonthlyEnterAddressActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ParkingMonthlyEnterAddressActivity parkingMonthlyEnterAddressActivity = this.activity;
        switch (i) {
            case 0:
                int noPlan = ParkingMonthlyEnterAddressActivity.NO_PLAN;
                parkingMonthlyEnterAddressActivity.getOnBackPressedDispatcher().c();
                return unit;
            default:
                // This action only ever sets the value to true; resetting it is left to other
                // code.
                parkingMonthlyEnterAddressActivity.searchOpen.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
