/*
 * Routes a Composer and an int to one of four static content functions of
 * ParkingMonthlyCredentialDetailsActivity, chosen by classId and bound to the captured activity.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity;

import kotlin.jvm.functions.Function2;

public final class CredentialDetailsLambda implements Function2 {
    public final int classId;
    public final ParkingMonthlyCredentialDetailsActivity activity;

    public CredentialDetailsLambda(ParkingMonthlyCredentialDetailsActivity parkingMonthlyCredentialDetailsActivity, int i) {
        this.classId = i;
        this.activity = parkingMonthlyCredentialDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        // The int is forwarded unchanged as the callee's flags; both casts throw
        // ClassCastException on other argument types, before any branch runs.
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                return ParkingMonthlyCredentialDetailsActivity.screenContent(this.activity, composer, intValue);
            case 1:
                return ParkingMonthlyCredentialDetailsActivity.toolbarContent(this.activity, composer, intValue);
            case 2:
                return ParkingMonthlyCredentialDetailsActivity.bodyContent(this.activity, composer, intValue);
            default:
                // Any classId outside 0 to 2, including negative values, falls through to
                // sheetContent.
                return ParkingMonthlyCredentialDetailsActivity.sheetContent(this.activity, composer, intValue);
        }
    }
}
