/*
 * Serves as the lazy-list item content for one insurer, choosing between the policy item and the
 * bonus item of InsurerSavedUi.
 */
package app.insurer.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.Insurer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class InsurerLazyItem implements Function3 {
    public final int kind;
    public final Insurer insurer;
    public final Function2 callback;

    /**
     * Argument order picks the item: insurer first gives kind 1 (the bonus item), and callback
     * first gives kind 0 (the policy item).
     */
    public InsurerLazyItem(Insurer insurer, Function2 callback) {
        this.kind = 1;
        this.insurer = insurer;
        this.callback = callback;
    }

    public InsurerLazyItem(Function2 callback, Insurer insurer) {
        this.kind = 0;
        this.callback = callback;
        this.insurer = insurer;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        int intValue = ((Integer) changedArg).intValue();
        // Any kind other than 0 falls through to the bonus item. The scope must be a
        // LazyItemScope, or the cast throws.
        switch (i) {
            case 0:
                return InsurerSavedUi.insurerPolicyItem(this.insurer, this.callback, (LazyItemScope) scopeArg, (Composer) composerArg, intValue);
            default:
                return InsurerSavedUi.bonusItem(this.insurer, this.callback, (LazyItemScope) scopeArg, (Composer) composerArg, intValue);
        }
    }
}
