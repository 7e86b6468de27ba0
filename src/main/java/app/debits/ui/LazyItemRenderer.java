/*
 * Adapts a Kotlin Function3 into a lazy-list item body. The constructor fixes a shared
 * MutableState and an integer selector. Each invoke casts its three arguments to a LazyItemScope,
 * a Composer and an int, then passes them with the captured state to the item function the
 * selector picks.
 */
package app.debits.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;


import app.dispatch2.ParkingAccessCheckoutKt;




import app.faq.ConsortiumFaqUi;

import app.mibelio.MibeLioFaqUiKt;


import app.tag.ui.TagUiKt;






import kotlin.jvm.functions.Function3;

// Lazy-list item lambda shared by several screens; the index picks which item body is rendered.
public final class LazyItemRenderer implements Function3 {
    /**
     * Only 2, 14, 16, 21 and 25 call an item function; every other value returns Unit and renders
     * nothing.
     */
    public final int index;
    public final MutableState state;

    public LazyItemRenderer(MutableState state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.index;
        MutableState state = this.state;
        LazyItemScope scope = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        // The third argument must be a boxed Integer: null throws NullPointerException on
        // unboxing, and any other type throws ClassCastException.
        int intValue = ((Integer) p3).intValue();
        switch (i) {
            case 2:
                return ParkingAccessCheckoutKt.spacerItem(state, scope, composer, intValue);
            case 14:
                return ConsortiumFaqUi.measuredSpacerItem(state, scope, composer, intValue);
            case 16:
                return MibeLioFaqUiKt.bottomSpacer(state, scope, composer, intValue);
            case 21:
                return TagUiKt.dashboardStateItem(state, scope, composer, intValue);
            case 25:
                return TagUiKt.missingStateSpacerItem(state, scope, composer, intValue);
            // The other kinds are of other versions (LazyItemRendererOtherVersion.java).
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
