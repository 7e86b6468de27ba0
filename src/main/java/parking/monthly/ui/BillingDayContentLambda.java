/*
 * Adapts one two-argument callback to three composable sections of
 * ParkingMonthlyBillingDayActivity, chosen by the index fixed at construction. The first argument
 * is cast to a Composer and the second unboxed as the flags int. Both go unchanged to the chosen
 * static activity method, together with the stored activity.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity;

import kotlin.jvm.functions.Function2;

public final class BillingDayContentLambda implements Function2 {
    public final int index;
    public final ParkingMonthlyBillingDayActivity activity;

    public BillingDayContentLambda(ParkingMonthlyBillingDayActivity parkingMonthlyBillingDayActivity, int i) {
        this.index = i;
        this.activity = parkingMonthlyBillingDayActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        // Unboxing means a null second argument throws NullPointerException before any section is
        // chosen.
        int iIntValue = ((Integer) obj2).intValue();
        // Index 0 gives screenContent and 1 gives topBarContent; every other value, negatives such
        // as -1 included, falls to bottomBarContent.
        switch (i) {
            case 0:
                return ParkingMonthlyBillingDayActivity.screenContent(this.activity, composer, iIntValue);
            case 1:
                return ParkingMonthlyBillingDayActivity.topBarContent(this.activity, composer, iIntValue);
            default:
                return ParkingMonthlyBillingDayActivity.bottomBarContent(this.activity, composer, iIntValue);
        }
    }
}
