/*
 * Renders one row of an indexed lazy list of recharge options. ItemsUi.SelectProductValue draws
 * the option at the row index, using a remembered SelectionCallback that shares the selected and
 * pending state with the view model, and a themed divider follows the option.
 */
package app.tag.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import br.com.dormerix.zonaazul.model.RechargeOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import cydeza.ui.SelectionCallback;
import app.checkout.model.TagOrderViewModel;
import app.compose.ui.ItemsUi;
import app.compose.util.ComposeJava;
import app.theme.AppTheme;

public final class RechargeOptionItem implements Function4 {
    public final List options;
    public final MutableState pendingValue;
    public final MutableState selectedValue;
    public final TagOrderViewModel viewModel;

    public RechargeOptionItem(List list, TagOrderViewModel tagOrderViewModel, MutableState mutableState, MutableState mutableState2) {
        this.options = list;
        this.viewModel = tagOrderViewModel;
        this.selectedValue = mutableState;
        this.pendingValue = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope items, int i, Composer composer, int i2) {
        int i3;
        if ((i2 & 6) == 0) {
            // If the caller did not report whether items changed, the composer is asked, adding 4
            // when it changed and 2 when it did not.
            i3 = (composer.changed(items) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // The row can be skipped only when (i3 & 147) equals 146, meaning both arguments are
        // reported unchanged and bit 0 is clear.
        if (!composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2039820996, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
        }
        // The index must lie within options; an index past its end makes get throw.
        RechargeOption rechargeOption = (RechargeOption) this.options.get(i);
        composer.startReplaceGroup(-1500274089);
        TagOrderViewModel tagOrderViewModel = this.viewModel;
        boolean changedInstance = composer.changedInstance(tagOrderViewModel);
        Object rememberedValue = composer.rememberedValue();
        // The callback is keyed only on the view model instance, not on the index, so it is built
        // once and reused on every recomposition of this row until the view model changes.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SelectionCallback(this.selectedValue, this.pendingValue, 3, tagOrderViewModel);
            composer.updateRememberedValue(rememberedValue);
        }
        ItemsUi.SelectProductValue(rechargeOption, (Function1) rememberedValue, composer, 0, 0);
        // The divider follows every option, including the last, and takes its color from the
        // current theme.
        ComposeJava.Divider(null, AppTheme.INSTANCE.getColors(composer, 0).getDivider(), 2.0f, 0.0f, composer, 384, 9);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
