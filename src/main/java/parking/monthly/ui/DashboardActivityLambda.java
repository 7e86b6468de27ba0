/*
 * Routes four two-argument callbacks of ParkingMonthlyDashboardActivity through one class,
 * selected by an index fixed at construction. Three indices forward a Composer and a flags int to
 * static activity methods and return their result. The remaining one logs an "edit_plan" event and
 * opens credential details for an id.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardActivityLambda implements Function2 {
    public final int index;
    public final ParkingMonthlyDashboardActivity activity;

    public DashboardActivityLambda(ParkingMonthlyDashboardActivity parkingMonthlyDashboardActivity, int i) {
        this.index = i;
        this.activity = parkingMonthlyDashboardActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                return ParkingMonthlyDashboardActivity.onCreate$lambda$6$lambda$3(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Index 1 receives a Long id and a MonthlyParkingOrder. The order is cast, so a
                // wrong type throws, but only the id is passed to openCredentialDetails.
                Long id = (Long) obj;
                MonthlyParkingOrder order = (MonthlyParkingOrder) obj2;
                ParkingMonthlyDashboardActivity dashboard = this.activity;
                int i = ParkingMonthlyDashboardActivity.$stable;
                AnalyticsTracker.getInstance(dashboard).trackEvent("edit_plan");
                dashboard.openCredentialDetails(id);
                return Unit.INSTANCE;
            case 2:
                return ParkingMonthlyDashboardActivity.onCreate$lambda$6$lambda$4(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Indices 3 and above, and negative values, reach onCreate$lambda$6$lambda$5.
                return ParkingMonthlyDashboardActivity.onCreate$lambda$6$lambda$5(this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
