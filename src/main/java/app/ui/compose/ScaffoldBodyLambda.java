/*
 * Adapts a three-argument composable slot to one of seven content functions, picked by kind, each
 * given the stored function first. The first argument is PaddingValues for kind 0 and a
 * LazyItemScope for every other kind, so the same class serves both a scaffold content slot and
 * lazy-list items. Each target's return value is passed straight back.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import cydeza.ui.CydeZaSheetUiKt;

import app.insurer.ui.InsurerSavedUi;
import app.tag.ui.TagUiKt;

import fuel.ui.FuelingUiKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldBodyLambda implements Function3 {
    public final int kind;
    public final Function2 function;

    public ScaffoldBodyLambda(int kind, Function2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both casts happen before the switch, so every kind needs a Composer second and an
        // Integer third; a null third argument throws NullPointerException on unboxing.
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (this.kind) {
            case 0:
                return ValtaNexContentKt.valtaNexSurfaceContent(this.function, (PaddingValues) obj, composer, intValue);
            case 1:
                return FuelingUiKt.codeActionItem(this.function, (LazyItemScope) obj, composer, intValue);
            case 2:
                return CydeZaSheetUiKt.paymentMethodRowContent(this.function, (LazyItemScope) obj, composer, intValue);
            case 3:
                return TagUiKt.dashboardHeaderItem(this.function, (LazyItemScope) obj, composer, intValue);
            case 4:
                return TagUiKt.dashboardFunctionItem(this.function, (LazyItemScope) obj, composer, intValue);
            case 5:
                return InsurerSavedUi.quotationLinkItem(this.function, (LazyItemScope) obj, composer, intValue);
            // Kind 6 and any unlisted value, negative ones included, reach deleteButtonItem.
            default:
                return InsurerSavedUi.deleteButtonItem(this.function, (LazyItemScope) obj, composer, intValue);
        }
    }
}
