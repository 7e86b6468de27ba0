/*
 * Renders one submenu dashboard row per index in an indexed lazy list: it looks the item up,
 * remembers a click action bound to it, draws the row and adds a spacer. The generic invoke
 * unboxes its arguments and forwards them to the typed overload.
 */
package fuel.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import br.com.dormerix.zonaazul.model.SubmenuDashboard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.compose.ui.ItemsUi;
import app.compose.util.ComposeJava;
import app.debits.ui.DispatchAction0;

public final class SubmenuDashboardItemContent implements Function4 {
    public final List items;
    public final Function1 onClick;

    public SubmenuDashboardItemContent(List list, Function1 function1) {
        this.items = list;
        this.onClick = function1;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        // When the caller gave no stability bits for the scope, compare it here: 4 marks it
        // changed and 2 marks it unchanged.
        if ((i2 & 6) == 0) {
            i2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        // The same check for the index in the next three-bit slot: 32 means changed and 16 means
        // unchanged.
        if ((i2 & 48) == 0) {
            i2 |= composer.changed(i) ? 32 : 16;
        }
        // The mask 147 keeps the force bit and one bit from each of three slots; a result of 146,
        // such as 2 | 16 | 128, lets Compose skip the body, with the force bit passed separately.
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i2, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // An index outside the list throws IndexOutOfBoundsException.
            SubmenuDashboard submenuDashboard = (SubmenuDashboard) this.items.get(i);
            composer.startReplaceGroup(-1161580929);
            Function1 function1 = this.onClick;
            boolean zChanged = composer.changed(function1) | composer.changedInstance(submenuDashboard);
            Object objRememberedValue = composer.rememberedValue();
            // Rebuilds the action only when onClick or the item instance changed, or when the slot
            // is still empty, so the row keeps a stable lambda across recompositions.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new DispatchAction0(2, function1, submenuDashboard);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            ItemsUi.ItemSubMenuDashboard(submenuDashboard, function0, composer, 0, 0);
            // A spacer whose modifier comes from height with 10f separates each row from the next.
            SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, 10f), composer, 6);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Both ints arrive boxed and are read through Number, and then Unit is returned.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
