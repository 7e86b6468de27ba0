/*
 * Renders one row of an indexed lazy list of insurer categories. It looks up the category at the
 * given index, shows it as an insurer card wired to a remembered callback wrapper, and adds a 15
 * spacer after it unless it is the last row. The class is a Function4 so it can be passed to the
 * list as item content, and the Object overload unboxes its arguments before calling the typed
 * invoke.
 */
package app.insurer.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.compose.util.ComposeHelpers;

import br.com.dormerix.zonaazul.model.InsurerCategory;

import parking.monthly.ui.StringPairDispatcher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class InsurerCategoryItem implements Function4 {
    public final List categories;
    public final Function2 callback;
    public final List items;

    public InsurerCategoryItem(List categories, List items, Function2 callback) {
        this.categories = categories;
        this.callback = callback;
        this.items = items;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int flags) {
        int i;
        // Fills in change bits the caller left unknown. Bits 6 describe the scope (4 means
        // changed, 2 means same) and bits 48 describe the index (32 means changed, 16 means same).
        if ((flags & 6) == 0) {
            i = flags | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            i = flags;
        }
        if ((flags & 48) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        // A skip is possible only when i & 147 equals 146: scope same (2), index same (16), bit
        // 128 set and bit 0 clear. For example, flags = 128 with nothing changed gives 128 | 2 |
        // 16 = 146.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            InsurerCategory insurerCategory = (InsurerCategory) this.categories.get(index);
            composer.startReplaceGroup(914378519);
            Function2 function2 = this.callback;
            boolean changedCallback = composer.changed(function2);
            // The wrapper is rebuilt only when the callback instance changes or the slot is still
            // empty, so the card receives the same StringPairDispatcher across recompositions.
            Object rememberedValue = composer.rememberedValue();
            if (changedCallback || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new StringPairDispatcher(function2, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            InsurerSavedUi.InsurerCardInfo(insurerCategory, (Function2) rememberedValue, composer, 0, 0);
            // The gap is judged against items, not categories. With three items, indexes 0 and 1
            // get a spacer and index 2 does not, and an empty items list gives none.
            if (index < this.items.size() - 1) {
                composer.startReplaceGroup(-1217421631);
                Modifier.Companion companion = Modifier.Companion;
                ComposeHelpers.addSpacerEndGroup(15, 6, companion, composer, 0);
            } else {
                // The last row opens and closes an empty group under its own key, so each branch
                // keeps a distinct group key.
                composer.startReplaceGroup(906200842);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        invoke((LazyItemScope) scopeArg, ((Number) indexArg).intValue(), (Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }
}
