/*
 * Routes a Composer and a changed-flags int to one of four preview content methods of
 * MonthlyPlanComposables, each given the same stored plans. The kind field, set at construction,
 * chooses the method.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans;

import kotlin.jvm.functions.Function2;

public final class MonthlyPlansActionRouter implements Function2 {
    public final int kind;
    public final MonthlyParkingPlans plans;

    public MonthlyPlansActionRouter(MonthlyParkingPlans plans, int kind) {
        this.kind = kind;
        this.plans = plans;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The cast to Composer and the unboxing of the second argument throw ClassCastException or
        // NullPointerException on wrong or null input.
        int intValue = (Integer) p2;
        // Kinds 0 to 2 map to the named previews. Kind 3, or any other value, falls to the
        // select-plan preview.
        switch (kind) {
            case 0:
                return MonthlyPlanComposables
                        .restrictedWithTwoInfoCardsPreviewContent(plans, composer, intValue);
            case 1:
                return MonthlyPlanComposables
                        .restrictedAccessScreenPreviewContent(plans, composer, intValue);
            case 2:
                return MonthlyPlanComposables.noPlansInfoScreenPreviewContent(plans, composer, intValue);
            default:
                return MonthlyPlanComposables
                        .parkingMonthlySelectPlanPreviewContent(plans, composer, intValue);
        }
    }
}
