/*
 * Restart function for two list layouts. Compose calls invoke with its Composer, and the captured
 * action callback, change callback and item list are passed unchanged to one of two layouts. Kind
 * 0 selects BalanceDashboardScreen.BalanceLayout; any other kind selects
 * BalanceListScreen.BalanceListLayout.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BalanceLayoutComposable implements Function2 {
    public final int kind;

    public final Function0 onAction;
    public final Function1 onChange;
    public final List items;
    public final int flags;

    public BalanceLayoutComposable(Function0 function0, Function1 function1, List list, int i, int i2) {
        this.kind = i2;
        this.onAction = function0;
        this.onChange = function1;
        this.items = list;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Function0 function0 = this.onAction;
        Function1 function1 = this.onChange;
        List list = this.items;
        int i3 = this.flags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // As in the single-item wrapper, bit 0 of the captured flags is set before
                // updateChangedFlags, so captured flags of 0 are passed as 1.
                BalanceDashboardScreen.BalanceLayout(function0, function1, list, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                break;
            default:
                BalanceListScreen.BalanceListLayout(function0, function1, list, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
