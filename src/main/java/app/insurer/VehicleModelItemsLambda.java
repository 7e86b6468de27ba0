/*
 * Draws one row of a lazy list of vehicle model versions. The four-argument invoke unboxes what
 * the lazy list passes and calls the composable overload. That overload reads the version at the
 * index and builds or reuses a remembered selection callback from the captured content function,
 * the version and the selected id. It then draws the item detail with that callback and a 20 dp
 * spacer below it.
 */
package app.insurer;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import cydeza.ui.SelectionCallback;

import br.com.dormerix.zonaazul.model.VehicleModelVersion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class VehicleModelItemsLambda implements Function4 {
    /**
     * May be null; it is only compared for change and handed to the selection callback.
     */
    public final Integer $selectedId;
    public final List $items;
    /**
     * The caller's function, wrapped per item in the selection callback rather than called here.
     */
    public final Function2 $content;

    public VehicleModelItemsLambda(List list,
                            Function2 function2,
                            Integer num) {
        this.$items = list;
        this.$content = function2;
        this.$selectedId = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxed via Number; Unit is returned because the row yields no value.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int i2) {
        int $dirty = i2;
        // Scope and index are checked with the composer only if the caller left their flag bits
        // empty; 4 or 32 marks changed, 2 or 16 unchanged.
        if ((i2 & 6) == 0) {
            $dirty = i2 | (composer.changed(lazyItemScope) ? 4 : 2);
        }
        if ((i2 & 48) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }
        // On skip this returns before tracing starts, so start and end tracing stay balanced.
        if (!composer.shouldExecute((($dirty & 147) != 146), $dirty & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        // The cast throws if the list holds anything other than VehicleModelVersion.
        VehicleModelVersion version = (VehicleModelVersion) this.$items.get(index);
        composer.startReplaceGroup(-1785599859);
        // The non-short-circuit | runs all three comparisons on every pass, so each one records
        // its current value even when an earlier one already reported a change.
        boolean changed = composer.changed(this.$content)
                | composer.changedInstance(version)
                | composer.changed(this.$selectedId);
        Object rememberedValue = composer.rememberedValue();
        // A new callback is built only on first composition or when the content, the version
        // instance or the selected id changed. Otherwise the remembered one is reused, so the item
        // sees the same callback object across recompositions.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SelectionCallback(this.$content, version, this.$selectedId);
            composer.updateRememberedValue(rememberedValue);
        }
        // The remembered slot holds whatever was stored above, which is always a SelectionCallback
        // here, so the cast relies on that object implementing Function1.
        Function1<? super VehicleModelVersion, Unit> function1 =
                (Function1<? super VehicleModelVersion, Unit>) rememberedValue;
        InsurerVehicleModelDetailKt.ItemVehicleModelDetail(version, function1, composer, 0, 0);
        // The 20 dp spacer separates this row from the next.
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion,
                Dp.constructor_impl(20)), composer, 6);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
