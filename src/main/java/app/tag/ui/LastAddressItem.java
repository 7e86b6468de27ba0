/*
 * Renders one row of an indexed lazy list of previously delivered addresses. It reads the entry at
 * the row index and marks it selected when the shared selected-index state holds that index. It
 * also wires a remembered SelectionHandler that writes the new index and address back to the state
 * and the view model. A spacer of height 15 follows every row, including the last.
 */
package app.tag.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import br.com.dormerix.zonaazul.model.LastAddressesDelivered;
import br.com.dormerix.zonaazul.model.UserAddress;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.checkout.model.TagOrderViewModel;
import app.compose.ui.SelectorsUIKt;
import app.compose.util.ComposeJava;

public final class LastAddressItem implements Function4 {
    public final List addresses;
    public final MutableIntState selectedIndex;
    public final TagOrderViewModel viewModel;

    public LastAddressItem(List list, MutableIntState mutableIntState, TagOrderViewModel tagOrderViewModel) {
        this.addresses = list;
        this.selectedIndex = mutableIntState;
        this.viewModel = tagOrderViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The generic bridge unboxes the index and flags through Number and always returns Unit.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope items, int i, Composer composer, int i2) {
        int i3;
        // When the caller left the two bits for items unset, the composer is asked: 4 marks the
        // argument changed and 2 marks it unchanged.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(items) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Skipping is only possible when (i3 & 147) equals 146, meaning both arguments are
        // reported unchanged and bit 0 is clear; an i3 of 146 may skip, while 147 runs.
        if (!composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2039820996, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
        }
        // The index must be valid for addresses; if the list is shorter, get throws.
        LastAddressesDelivered lastAddressesDelivered = (LastAddressesDelivered) this.addresses.get(i);
        composer.startReplaceGroup(660566490);
        UserAddress address = lastAddressesDelivered.getAddress();
        MutableIntState mutableIntState = this.selectedIndex;
        boolean z = ((Number) mutableIntState.getValue()).intValue() == i;
        boolean z2 = true;
        // z2 becomes true when the index bits say the index changed (32), or when they are
        // uncertain and the composer reports a change.
        if ((((i3 & 112) ^ 48) <= 32 || !composer.changed(i)) && (i3 & 48) != 32) {
            z2 = false;
        }
        TagOrderViewModel tagOrderViewModel = this.viewModel;
        boolean changedInstance = z2 | composer.changedInstance(tagOrderViewModel);
        Object rememberedValue = composer.rememberedValue();
        // The handler is rebuilt only when the index or the view model changed or nothing is
        // remembered yet, so it always carries this row's index.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SelectionHandler(mutableIntState, i, tagOrderViewModel, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        SelectorsUIKt.SelectLastAddress(address, z, (Function1) rememberedValue, composer, 0, 0);
        SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, 15f), composer, 6);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
