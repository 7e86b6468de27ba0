/*
 * Maps an integer variant to one of seven toolbar, top-bar and scaffold composables of the
 * select-plan screen and calls it with the composer and flags given to invoke. Variants 4 to 10
 * each reach exactly one target. Any other value, including 0 to 3 and anything above 10, returns
 * Unit without composing.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher2 implements Function2 {
    public ComposableDispatcher2(int variant) {
        this.variant = variant;
    }
    /**
     * The casts happen only inside a matched case, so wrong argument types throw
     * ClassCastException for variants 4 to 10 but are ignored by the default branch.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (variant) {
            case 4:
                return ParkingMonthlySelectPlanComposables.callToolBarAt724((Composer)first, (Integer)second);
            case 5:
                return ParkingMonthlySelectPlanComposables.callToolBarAt777((Composer)first, (Integer)second);
            case 6:
                return ParkingMonthlySelectPlanComposables.callTopBarAt803((Composer)first, (Integer)second);
            case 7:
                return ParkingMonthlySelectPlanComposables.callScaffoldAt802((Composer)first, (Integer)second);
            case 8:
                return ParkingMonthlySelectPlanComposables.callToolBarAt842((Composer)first, (Integer)second);
            case 9:
                return ParkingMonthlySelectPlanComposables.callToolBarAt873((Composer)first, (Integer)second);
            case 10:
                return ParkingMonthlySelectPlanComposables.callToolBarAt915((Composer)first, (Integer)second);
            // The kinds nothing in this version creates are in ComposableDispatcher2OtherVersion.java.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }

    public final int variant;
}
