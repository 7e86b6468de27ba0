/*
 * Draws one entry of an indexed lazy list of payment options. The index selects the option, a
 * click callback bound to that option is remembered, and the option row is drawn followed by a 20
 * dp spacer. The four-argument invoke unboxes its arguments and forwards to the typed one, which
 * first decides from change flags whether anything must be redrawn.
 */
package app.debits.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import br.com.dormerix.zonaazul.model.PaymentOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PaymentOptionItemsContent implements Function4 {
    public final List $options;
    public final Function1 $onOptionClick;

    public PaymentOptionItemsContent(List list, Function1 function1) {
        this.$options = list;
        this.$onOptionClick = function1;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changedFlags) {
        int dirty;
        // If bits 6 are unset, the caller gave no change information for the scope, so the
        // composer is asked and 4 (changed) or 2 (same) is added.
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        // Runs the same check for the index, using bits 48 with 32 (changed) or 16 (same).
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body runs unless dirty & 147 equals 146. If both parameters are reported the same
        // but bit 128 is absent, 2|16 gives 18, so the row still draws.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // index must lie within $options, or get throws.
            PaymentOption paymentOption = (PaymentOption) this.$options.get(index);
            composer.startReplaceGroup(-1456379255);

            Function1 function1 = this.$onOptionClick;
            // The callback is rebuilt only when onOptionClick or the option instance changed, or
            // on first use while the slot is empty. Otherwise the same object is reused across
            // recompositions.
            boolean changed = composer.changed(function1) | composer.changedInstance(paymentOption);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DispatchAction0(0, function1, paymentOption);
                composer.updateRememberedValue(rememberedValue);
            }
            DebitsUIKt.PaymentOptionItem(paymentOption, (Function0) rememberedValue, composer, 0, 0);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), composer, 6);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
