/*
 * Wraps a screen-rendering call as a Function3 that takes padding, a Composer and an int, with the
 * receiving object and a selector fixed at construction.
 */
package app.debits.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;


import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ScreenActionLambda implements Function3 {

    /**
     * Held as Object and cast to the migration-success activity only in case 16; other selectors
     * never read it.
     */
    public final Object target;

    public final int selector;

    public ScreenActionLambda(Object ref, int selector) {
        this.selector = selector;
        target = ref;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;

        switch (selector) {
            case 16: {
                PaddingValues paddingValues17 = (PaddingValues) obj;
                Composer $composer18 = (Composer) obj2;
                // The int from obj3 goes straight to renderContent, without the updateChangedFlags
                // step that the other lambdas here apply.
                int changed = ((Number) obj3).intValue();
                ParkingMonthlyMigrationSuccessActivity migrationSuccessActivity =
                        (ParkingMonthlyMigrationSuccessActivity) target;
                return ParkingMonthlyMigrationSuccessActivity.renderContent(
                        migrationSuccessActivity,
                        paddingValues17,
                        $composer18,
                        changed);
            }

            // The other kinds are of other versions (ScreenActionLambdaOtherVersion.java).
            default:
                return Unit.INSTANCE;
        }
    }

}
