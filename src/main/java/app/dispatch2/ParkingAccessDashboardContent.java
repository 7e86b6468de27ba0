/*
 * Bundles three composable two-argument lambdas of the dashboard activity into one class. Variant
 * 0 draws the toolbar, variant 1 the scaffold, and any other value the whole screen. invoke casts
 * the Composer, unboxes the integer argument and calls the static renderer with the bound
 * activity.
 */
package app.dispatch2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity;

import kotlin.jvm.functions.Function2;

public final class ParkingAccessDashboardContent implements Function2 {
    public final int variant;
    public final ParkingAccessDashboardActivity activity;

    public ParkingAccessDashboardContent(ParkingAccessDashboardActivity parkingAccessDashboardActivity, int i) {
        this.variant = i;
        this.activity = parkingAccessDashboardActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return ParkingAccessDashboardActivity.renderToolbar(this.activity, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ParkingAccessDashboardActivity.renderScaffold(this.activity, (Composer) p1, ((Integer) p2).intValue());
            default:
                return ParkingAccessDashboardActivity.renderScreen(this.activity, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
