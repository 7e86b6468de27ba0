/*
 * Packages padding and a shared MutableState for one of four spacer bodies used as lazy list
 * items. The constructor records the chosen spacer in kind. invoke unboxes the change flags, casts
 * the receiver to LazyItemScope and the second argument to Composer, then forwards padding and
 * state unchanged. All four cases pass the same arguments in the same order, so only the target
 * body varies by kind.
 */
package app.tag.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

public final class PaddingLambda implements Function3 {
    public final PaddingValues padding;
    public final MutableState state;
    /**
     * Values 0 to 2 choose the three TagFormUiKt spacers; any other value, not only 3, gives the
     * TagPortabilityUi bottom spacer.
     */
    public final int kind;

    public PaddingLambda(PaddingValues padding, MutableState state, int kind) {
        this.kind = kind;
        this.padding = padding;
        this.state = state;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changedParams) {
        // Unboxed before the switch, so a missing or wrong-typed flags argument fails before any
        // kind is chosen.
        int changed = ((Integer) changedParams).intValue();
        switch (this.kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                Composer currentComposer = (Composer) composer;
                return TagFormUiKt.selectVehicleSpacer(this.padding, this.state, scope, currentComposer, changed);
            }
            case 1: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                Composer currentComposer = (Composer) composer;
                return TagFormUiKt.selectAddressSpacer(this.padding, this.state, scope, currentComposer, changed);
            }
            case 2: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                Composer currentComposer = (Composer) composer;
                return TagFormUiKt.formRegisterSpacer(this.padding, this.state, scope, currentComposer, changed);
            }
            default: {
                LazyItemScope scope = (LazyItemScope) itemScope;
                Composer currentComposer = (Composer) composer;
                return TagPortabilityUi.addBottomSpacer(this.padding, this.state, scope, currentComposer, changed);
            }
        }
    }
}
