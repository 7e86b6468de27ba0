/*
 * Routes a Composer and a changed-flags int to one of four static builders of
 * ParkingMonthlySelectPlanActivity, each given the stored activity. Kind 0 gives the toolbar, 1
 * the plan reminder, 2 the screen, and any other value the root.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity;

import kotlin.jvm.functions.Function2;

public final class SelectPlanActionRouter implements Function2 {
    public final int kind;
    public final ParkingMonthlySelectPlanActivity activity;

    public SelectPlanActionRouter(ParkingMonthlySelectPlanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The cast and the unboxing fail with ClassCastException or NullPointerException on wrong
        // or null arguments. The int is passed to the builder as is.
        int intValue = (Integer) p2;
        switch (kind) {
            case 0:
                return ParkingMonthlySelectPlanActivity.buildToolbar(activity, composer, intValue);
            case 1:
                return ParkingMonthlySelectPlanActivity.buildPlanReminder(activity, composer, intValue);
            case 2:
                return ParkingMonthlySelectPlanActivity.buildScreen(activity, composer, intValue);
            default:
                return ParkingMonthlySelectPlanActivity.buildRoot(activity, composer, intValue);
        }
    }
}
