/*
 * Bundles three composable two-argument lambdas of the statement activity into one class. Variant
 * 0 draws the toolbar, variant 1 the scaffold, and any other value the whole screen. Each branch
 * casts the Composer and unboxes the integer, so a null second argument fails before rendering.
 */
package app.dispatch2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity;

import kotlin.jvm.functions.Function2;

public final class ParkingAccessStatementContent implements Function2 {
    public final int variant;
    public final ParkingAccessStatementActivity activity;

    public ParkingAccessStatementContent(ParkingAccessStatementActivity parkingAccessStatementActivity, int i) {
        this.variant = i;
        this.activity = parkingAccessStatementActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return ParkingAccessStatementActivity.renderToolbar(this.activity, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ParkingAccessStatementActivity.renderScaffold(this.activity, (Composer) p1, ((Integer) p2).intValue());
            default:
                return ParkingAccessStatementActivity.renderScreen(this.activity, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
