/*
 * Forwards a stored zero-argument function and a label to a composable, along with the scope,
 * Composer and changed-flags int it is invoked with. Kind 0 uses a lazy-item composable and any
 * other kind uses a row composable; the composable's result is returned.
 */
package app.insurer;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.compose.ui.ComponentsKt;

public final class LabeledRowContent implements Function3 {

    public final int kind;
    public final Function0 content;
    public final String label;

    /**
     * The constructor takes the label before the function, but both targets receive the function
     * first and the label second.
     */
    public LabeledRowContent(int kind, String label, Function0 function0) {
        this.kind = kind;

        this.content = function0;
        this.label = label;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) object;
                Composer composer = (Composer) object2;
                int intValue = ((Integer) object3).intValue();
                return InsuranceQuotePortoKt.linkItem(this.content, this.label, lazyItemScope, composer, intValue);
            }
            default: {
                // Any kind other than 0 lands here, so the first argument must be a RowScope.
                RowScope rowScope = (RowScope) object;
                Composer composer = (Composer) object2;
                int intValue2 = ((Integer) object3).intValue();
                return ComponentsKt.transparentToolBarContent(this.content, this.label, rowScope, composer, intValue2);
            }
        }
    }
}
