/*
 * Draws one row of a lazy list of regularization items. For the given index it reads the item and
 * builds a click handler from the shared item-content callback. It then shows RegularizeItem
 * followed by a 20 dp spacer. The typed invoke follows Compose's changed-flag protocol, and the
 * Object overload unboxes the generic arguments for callers.
 */
package app.regularize;

import app.debits.ui.MultiActionHandler;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import br.com.dormerix.zonaazul.model.RegularizationItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ItemsIndexedContent implements Function4 {
    public final Function2 $itemContent;
    public final List $items;

    public ItemsIndexedContent(List list, Function2 function2) {
        this.$items = list;
        this.$itemContent = function2;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        // Bits 6 hold the scope's state. When the caller left them unset, they become 4 if the
        // scope changed or 2 if not. The index uses bits 48 the same way, with 32 for changed and
        // 16 for unchanged.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed((Object) lazyItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // A masked result of 146 requires bits 2, 16 and 128 set and bit 1 clear. Only then may
        // shouldExecute skip the body, which jumps to the group end.
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // The list must hold RegularizationItem objects, and the index must be in range for
            // get.
            RegularizationItem obj = (RegularizationItem) this.$items.get(i);
            composer.startReplaceGroup(-234874691);
            Modifier.Companion companion = Modifier.Companion;
            Function2 itemContent = this.$itemContent;
            boolean changedInstance = composer.changed(itemContent) | composer.changedInstance(obj);
            Object empty = composer.rememberedValue();
            // The handler is rebuilt only when the callback or the item instance changes;
            // otherwise recompositions reuse the remembered one.
            if (changedInstance || empty == Composer.Companion.getEmpty()) {
                empty = new MultiActionHandler(3, itemContent, obj);
                composer.updateRememberedValue(empty);
            }
            RegularizeComponents.RegularizeItem(companion, obj, (Function1) empty, composer, 6, 0);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(20)), composer, 6);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
