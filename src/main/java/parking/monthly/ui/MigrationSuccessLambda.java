package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity;

import kotlin.jvm.functions.Function2;

/**
 * Same dispatch pattern with three targets: 0 is screenContent, 1 is toolbarContent, and any other
 * value is bodyContent.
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
        // The arguments are cast before dispatch, so a wrong type throws for every classId.
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                return ParkingMonthlyMigrationSuccessActivity.screenContent(this.activity, composer, intValue);
            case 1:
                return ParkingMonthlyMigrationSuccessActivity.toolbarContent(this.activity, composer, intValue);
            default:
                return ParkingMonthlyMigrationSuccessActivity.bodyContent(this.activity, composer, intValue);
        }
    }
}
