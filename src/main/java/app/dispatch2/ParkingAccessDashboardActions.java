/*
 * Holds two no-argument click actions for the parking-access dashboard, chosen by variant. Variant
 * 0 performs a back press. Any other value opens the help center and records a click event.
 */
package app.dispatch2;

import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParkingAccessDashboardActions implements Function0 {
    public final int variant;
    public final ParkingAccessDashboardActivity activity;

    public ParkingAccessDashboardActions(ParkingAccessDashboardActivity parkingAccessDashboardActivity, int i) {
        this.variant = i;
        this.activity = parkingAccessDashboardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ParkingAccessDashboardActivity parkingAccessDashboardActivity = this.activity;
        switch (this.variant) {
            case 0:
                int mode = ParkingAccessDashboardActivity.DEFAULT_MODE;
                // Going through the dispatcher rather than finishing the activity lets any
                // registered back callbacks handle the press first.
                parkingAccessDashboardActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            default:
                int defaultMode = ParkingAccessDashboardActivity.DEFAULT_MODE;
                // The help center opens before the event is logged, so if openHelpCenter throws,
                // the analytics event is not recorded.
                parkingAccessDashboardActivity.openHelpCenter("UNIVATES", null);
                AnalyticsTracker.getInstance(parkingAccessDashboardActivity).logSimpleEvent("click_help_icon");
                return unit;
        }
    }
}
