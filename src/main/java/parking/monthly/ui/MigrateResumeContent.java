/*
 * Recomposition callback for the migrate-resume screen of the monthly parking flow. It captures
 * every argument of ParkingMonthlyComposables.ParkingMonthlyMigrateResume together with three
 * Compose masks: the modifier, summary, plans, item list, selected index, order, plan-selection
 * callback and five action callbacks. Invoking it with a Composer replays that call with exactly
 * the values captured at construction. There is no kind selector, so every instance behaves the
 * same way.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MigrateResumeContent implements Function2 {
    public final MigrateSummaryResponse $summary;
    public final MonthlyParkingOrder $order;
    public final MonthlyParkingPlans $plans;
    public final Function1 $onPlanSelected;
    public final Function0 $onBack;
    public final Function0 $onRetry;
    public final Function0 $onContinue;
    public final Function0 $onDismiss;
    public final Function0 $onClose;
    public final int $$changed;
    public final Modifier $modifier;
    public final List $items;
    public final int $selectedIndex;
    public final int $$changed1;
    public final int $$default;

    /**
     * The constructor parameters follow the composable's own parameter order: the modifier, then
     * the data, then the six callbacks, then $$changed, $$changed1 and $$default.
     */
    public MigrateResumeContent(Modifier modifier, MigrateSummaryResponse migrateSummaryResponse, MonthlyParkingPlans monthlyParkingPlans, List list, int i, MonthlyParkingOrder monthlyParkingOrder, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i2, int i3, int i4) {
        this.$modifier = modifier;
        this.$summary = migrateSummaryResponse;
        this.$plans = monthlyParkingPlans;
        this.$items = list;
        this.$selectedIndex = i;
        this.$order = monthlyParkingOrder;
        this.$onPlanSelected = function1;
        this.$onBack = function0;
        this.$onRetry = function02;
        this.$onContinue = function03;
        this.$onDismiss = function04;
        this.$onClose = function05;
        this.$$changed = i2;
        this.$$changed1 = i3;
        this.$$default = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $$changed gets bit 0 set before normalization, while $$changed1 is normalized without
        // that bit. $$default is passed as captured, so parameters marked as defaulted stay
        // defaulted on the replay.
        ParkingMonthlyComposables.ParkingMonthlyMigrateResume(this.$modifier, this.$summary, this.$plans, this.$items, this.$selectedIndex, this.$order, this.$onPlanSelected, this.$onBack, this.$onRetry, this.$onContinue, this.$onDismiss, this.$onClose, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
