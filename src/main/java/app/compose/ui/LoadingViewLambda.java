/*
 * Redraws the loading view by calling ComponentsKt.LoadingViewCompose_iJQMabo with the captured
 * loading state and color. The Composer comes from the first argument, and the second is only read
 * as a Number. $changed is forwarded with its lowest bit set, and $default is forwarded unchanged.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingViewLambda implements Function2 {
    public final int $changed;
    public final long $color;
    /**
     * Held by reference, so the redrawn view reads whatever this state holds at that moment.
     */
    public final MutableState $loadingState;
    public final int $default;

    public LoadingViewLambda(MutableState mutableState, long color, int changed, int defaults) {
        this.$loadingState = mutableState;
        this.$color = color;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComponentsKt.LoadingViewCompose_iJQMabo(this.$loadingState, this.$color, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
