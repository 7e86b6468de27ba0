/*
 * Renders one row of a lazy list of service options from a list captured at construction. Each
 * call looks up the option at the item index and draws its detail card with a 12 dp spacer below.
 * The boxed four-argument invoke unboxes and delegates to the typed one, which uses the change
 * flags to decide between composing and skipping.
 */
package app.navigation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.insurer.ui.ServicesDetailScreenKt;

import br.com.dormerix.zonaazul.model.BasicOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ServiceCardItems implements Function4 {
    public final List options;

    public ServiceCardItems(List list) {
        this.options = list;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        // When the caller left the scope bits unset, the composer is asked whether the scope
        // changed, and the answer is recorded as 4 for changed or 2 for unchanged.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed((Object) lazyItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        // The index gets the same treatment in the next bit pair: 32 if it changed, 16 if not.
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Masking with 147 keeps the parameter states and the force bit. Only the all-unchanged,
        // unforced pattern 146 lets the composer skip the body.
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // get throws IndexOutOfBoundsException if the index is outside the captured list, so
            // the list must match the item count given to the lazy list.
            BasicOption basicOption = (BasicOption) this.options.get(i);
            composer.startReplaceGroup(1151262501);
            ServicesDetailScreenKt.ServiceDetailCard(basicOption, composer, 0);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12)), composer, 6);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Skipping keeps the card and spacer that were composed before.
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
