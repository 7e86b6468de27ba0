/*
 * Compose item content for a lazy indexed list of payment methods. For the given index it draws
 * one PaymentMethodItem with a click action, followed by a 10 dp spacer, inside a movable group
 * keyed by that method's id.
 */
package cydeza.ui;

import app.debits.ui.DispatchAction0;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import br.com.dormerix.zonaazul.model.PaymentMethod;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PaymentMethodListItems implements Function4 {
    public final List $methods;
    public final Function2 $onMethodClick;

    public PaymentMethodListItems(List list, Function2 function2) {
        this.$methods = list;
        this.$onMethodClick = function2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the list index and change flags, then returns Unit because the composable result
        // is unused.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        // Fills in change bits only when the caller left them unset: bits 2/4 for the item scope
        // and 16/32 for the index.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(lazyItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Skips the body and jumps to the group end only when the skip-eligible bits show nothing
        // changed and the composer allows skipping.
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // The index must lie within $methods.
            PaymentMethod paymentMethod = (PaymentMethod) this.$methods.get(i);
            composer.startReplaceGroup(479496716);
            boolean changed = composer.changed(paymentMethod);
            Object rememberedValue = composer.rememberedValue();
            // The key is recomputed when the method changes or on first composition.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = paymentMethod.getId();
                composer.updateRememberedValue(rememberedValue);
            }
            // Keying by id lets item state follow its method if the list reorders.
            composer.startMovableGroup(-954362046, ((Number) rememberedValue).longValue());
            Function2 function2 = this.$onMethodClick;
            boolean changed2 = composer.changed(function2) | composer.changedInstance(paymentMethod);
            Object rememberedValue2 = composer.rememberedValue();
            // The click action wraps the callback and the method, and is rebuilt only when either
            // changes, so unchanged items reuse the same instance.
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new DispatchAction0(3, function2, paymentMethod);
                composer.updateRememberedValue(rememberedValue2);
            }
            CydeZaSheetUiKt.PaymentMethodItem(paymentMethod, (Function0) rememberedValue2, composer, 0, 0);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(10)), composer, 6);
            // Groups close in reverse order of opening: movable first, then replace.
            composer.endMovableGroup();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
