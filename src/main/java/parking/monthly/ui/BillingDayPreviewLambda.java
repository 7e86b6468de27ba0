/*
 * Runs one of nine preview composables of ParkingMonthlyBillingDayActivity, selected by an index
 * fixed at construction, and returns Unit. Before each call the stored changed flags get their
 * lowest bit set and are adjusted by RecomposeScopeImplKt.updateChangedFlags, so every preview
 * receives its flags the same way whatever the index.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillingDayPreviewLambda implements Function2 {
    public final int index;
    public final ParkingMonthlyBillingDayActivity activity;
    public final int changed;

    /**
     * The two int arguments are stored crosswise: the first becomes changed and the second becomes
     * index. So new BillingDayPreviewLambda(a, 0, 3) selects BillingItemsNewStructurePreview with
     * changed flags 0.
     */
    public BillingDayPreviewLambda(ParkingMonthlyBillingDayActivity parkingMonthlyBillingDayActivity, int i, int i1) {
        this.index = i1;
        this.activity = parkingMonthlyBillingDayActivity;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        ParkingMonthlyBillingDayActivity parkingMonthlyBillingDayActivity = this.activity;
        Composer composer = (Composer) obj;
        int stable = ParkingMonthlyBillingDayActivity.$stable;
        // Indices 0 to 7 each name one preview; 8 and any other value, negatives included, run
        // BillingItemsComplexPreview.
        switch (i) {
            case 0:
                // OR with 1 sets the lowest flag bit, the same bit the composable bodies in this
                // package pass on as i & 1. Changed 0 becomes 1 and changed 6 becomes 7 before
                // updateChangedFlags sees it.
                parkingMonthlyBillingDayActivity.BillingInfoItemPositivePreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 1:
                parkingMonthlyBillingDayActivity.BillingItemsDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 2:
                parkingMonthlyBillingDayActivity.BillingDayItemUnselectedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 3:
                parkingMonthlyBillingDayActivity.BillingItemsNewStructurePreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 4:
                parkingMonthlyBillingDayActivity.BillingInfoItemTotalPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 5:
                parkingMonthlyBillingDayActivity.BillingInfoItemDefaultPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 6:
                parkingMonthlyBillingDayActivity.BillingDayItemSelectedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 7:
                parkingMonthlyBillingDayActivity.BillingInfoItemNegativePreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            default:
                parkingMonthlyBillingDayActivity.BillingItemsComplexPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
        }
    }
}
