/*
 * Draws one row of a year list inside a lazy itemsIndexed block. It reads the year at index and
 * builds or reuses a selection callback. It marks the row selected when the year equals the value
 * held in selectedYear, and places a divider under every row but the last. The row's change flags
 * are computed first, so the whole body can be skipped when nothing it depends on has changed.
 */
package app.vehicle.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.DividerKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.tag.ui.SelectionHandler;

import app.theme.AppTheme;

public final class VehicleYearItemsLambda implements Function4 {
    public final Function1 onYearSelected;
    public final MutableState selectedYear;
    public final List years;
    public final int yearsCount;

    /**
     * index must be valid for years, and yearsCount should equal the size of years so that only
     * the final row omits the divider.
     */
    public VehicleYearItemsLambda(List list, Function1 onYearSelected, MutableState selectedYear, int yearsCount) {
        this.years = list;
        this.onYearSelected = onYearSelected;
        this.selectedYear = selectedYear;
        this.yearsCount = yearsCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and flags and delegates to the typed overload, which does the work.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope $this$itemsIndexed, int index, Composer $composer, int $changed) {
        int it$iv = $changed;
        // If the caller supplied no change state for the scope, the composer is asked and the
        // answer is recorded in it$iv; the index is handled the same way below.
        if (($changed & 6) == 0) {
            Composer $composer2 = $composer;
            it$iv |= $composer2.changed($this$itemsIndexed) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            it$iv |= $composer.changed(index) ? 32 : 16;
        }
        if (!$composer.shouldExecute((it$iv & 147) != 146, it$iv & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, it$iv, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            final Integer year = (Integer) this.years.get(index);
            Object p0$iv = Integer.valueOf(year.intValue());
            Function1 function1 = this.onYearSelected;
            Composer $composer3 = $composer;
            MutableState this_$iv$iv = this.selectedYear;
            $composer3.startReplaceGroup(-1019714023);
            // The remembered SelectionHandler is rebuilt when the year or the callback changes, or
            // on first composition when the slot is empty; otherwise the stored handler is reused.
            boolean invalid$iv = $composer3.changed(year.intValue());
            Composer $composer4 = $composer3;
            boolean invalid$iv2 = $composer4.changed((Object) function1);
            Object it$iv3 = $composer4.rememberedValue();
            if (invalid$iv || invalid$iv2 || it$iv3 == Composer.Companion.getEmpty()) {
                it$iv3 = new SelectionHandler(this_$iv$iv, year.intValue(), function1, 1);
                $composer4.updateRememberedValue(it$iv3);
            }
            Object it$iv2 = it$iv3;
            Composer $composer5 = $composer3;
            Integer num = (Integer) this_$iv$iv.getValue();
            // A null selectedYear selects nothing; otherwise years are compared by int value, so a
            // selected 2020 marks only the row holding 2020.
            boolean p2$iv = num != null && num.intValue() == year.intValue();
            VehicleBottomSheetViewKt.VehicleYearItem((Integer) p0$iv, (Function1) it$iv2, p2$iv, $composer3, 0, 0);
            // Example: with 3 years, rows 0 and 1 get a divider and row 2 does not. Both branches
            // open a replace group, so the endReplaceGroup that follows always has a match.
            if (index < this.yearsCount - 1) {
                $composer5.startReplaceGroup(-1279810101);
                DividerKt.Divider_oMI9zvI((Modifier) null, AppTheme.INSTANCE.getColors($composer5, 0).getDivider(), Dp.constructor_impl(1), 0.0f, $composer5, 384, 9);
            } else {
                $composer5.startReplaceGroup(-1027958505);
            }
            $composer5.endReplaceGroup();
            // Closes the group opened before the remember block; it must come after the branch
            // group's end so the groups stay nested.
            $composer5.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
