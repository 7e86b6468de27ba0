/*
 * Forwards a Composer and an int to a static render function of
 * ParkingMonthlyMigrationSuccessActivity, bound to the captured activity, and returns that
 * function's result.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity;

import kotlin.jvm.functions.Function2;

/**
 * Same dispatch pattern with three targets: 0 is the theme, 1 the scaffold, and any other value the
 * toolbar.
 */
public final class MigrationSuccessLambda implements Function2 {
    public final int classId;
    public final ParkingMonthlyMigrationSuccessActivity activity;

    public MigrationSuccessLambda(ParkingMonthlyMigrationSuccessActivity parkingMonthlyMigrationSuccessActivity, int i) {
        this.classId = i;
        this.activity = parkingMonthlyMigrationSuccessActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        // The int is passed on unchanged as the callee's flags; a Composer or Number of the wrong
        // type fails these casts with ClassCastException before any branch runs.
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                return ParkingMonthlyMigrationSuccessActivity.renderTheme(this.activity, composer, intValue);
            case 1:
                return ParkingMonthlyMigrationSuccessActivity.renderScaffold(this.activity, composer, intValue);
            default:
                return ParkingMonthlyMigrationSuccessActivity.renderToolBar(this.activity, composer, intValue);
        }
    }
}
