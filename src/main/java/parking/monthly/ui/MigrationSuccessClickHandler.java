/*
 * Implements three no-argument click actions for ParkingMonthlyMigrationSuccessActivity, chosen by
 * classId. Id 0 logs an analytics event and jumps to ParkingMonthlyDashboardActivity, id 1
 * performs a back press, and any other id opens the help center for monthly parking. Each action
 * returns Unit.
 */
package parking.monthly.ui;

import android.content.Intent;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MigrationSuccessClickHandler implements Function0 {
    public final int classId;
    public final ParkingMonthlyMigrationSuccessActivity activity;

    public MigrationSuccessClickHandler(ParkingMonthlyMigrationSuccessActivity parkingMonthlyMigrationSuccessActivity, int i) {
        this.classId = i;
        this.activity = parkingMonthlyMigrationSuccessActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        ParkingMonthlyMigrationSuccessActivity parkingMonthlyMigrationSuccessActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ParkingMonthlyMigrationSuccessActivity.$stable;
                // Logged first, before the activity starts the dashboard and finishes itself.
                AnalyticsTracker.getInstance(parkingMonthlyMigrationSuccessActivity).logSimpleEvent("go_to_access_ticket");
                Intent intent = new Intent(parkingMonthlyMigrationSuccessActivity, (Class<?>)ParkingMonthlyDashboardActivity.class);
                // setFlags replaces any flags already on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                parkingMonthlyMigrationSuccessActivity.startActivity(intent);
                // Finishing after startActivity removes the success screen from the stack, so
                // going back from the dashboard does not return to it.
                parkingMonthlyMigrationSuccessActivity.finish();
                return unit;
            case 1:
                int i3 = ParkingMonthlyMigrationSuccessActivity.$stable;
                // Goes through the OnBackPressedDispatcher, so any registered back callbacks get
                // the press before the default back behavior.
                parkingMonthlyMigrationSuccessActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            default:
                int i4 = ParkingMonthlyMigrationSuccessActivity.$stable;
                parkingMonthlyMigrationSuccessActivity.openHelpCenter("MONTHLY_PARKING", null);
                return unit;
        }
    }
}
