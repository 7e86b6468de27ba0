/*
 * Provides a lazy list item body. It passes a captured float, callback and State, plus the item
 * scope, composer and flags, to lazyItemContent when onClick is 0 and to lazyItemContentAlternate
 * otherwise.
 */
package app.vehicle.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LazyItemLambda implements Function3 {
    public final int onClick;
    public final Function1 fileHomeFirstTab;
    public final float onChange;
    public final State style;

    /**
     * The last argument is the tag stored in onClick; f goes to onChange, function1 to
     * fileHomeFirstTab and state to style.
     */
    public LazyItemLambda(float f, Function1 function1, State state, int i) {
        this.onClick = i;
        this.onChange = f;
        this.fileHomeFirstTab = function1;
        this.style = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.onClick) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer $composer = (Composer) obj2;
                // The incoming changed flags are passed through unchanged, and the helper's return
                // value is returned as it is.
                int $changed = ((Number) obj3).intValue();
                return VehicleViewKt.lazyItemContent(this.onChange, this.fileHomeFirstTab, this.style, lazyItemScope, $composer, $changed);
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $changed2 = ((Number) obj3).intValue();
                return VehicleViewKt.lazyItemContentAlternate(this.onChange, this.fileHomeFirstTab, this.style, lazyItemScope2, $composer2, $changed2);
        }
    }
}
