/*
 * Wraps one recomposable call as a Kotlin two-argument function so Compose can re-run a balance
 * item. invoke receives the Composer and an Int, then calls one of two BalanceDashboardScreen
 * layouts with the captured balance and modifier. Kind 0 selects ItemValueLayout; any other value
 * selects BalanceItemLayout.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.Balance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BalanceItemComposable implements Function2 {
    /**
     * Selects the layout: 0 for the value layout, anything else for the item layout.
     */
    public final int kind;

    public final Balance balance;
    public final Modifier modifier;
    public final int flags;

    public BalanceItemComposable(Balance balance2, Modifier modifier2, int i, int i2) {
        this.kind = i2;
        this.balance = balance2;
        this.modifier = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Balance balance2 = this.balance;
        Modifier modifier2 = this.modifier;
        int i3 = this.flags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // ORing 1 sets the lowest bit of the captured flags before Compose's
                // updateChangedFlags adjusts them for this restart, so flags of 6 are passed in as
                // 7.
                BalanceDashboardScreen.ItemValueLayout(balance2, modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                break;
            default:
                BalanceDashboardScreen.BalanceItemLayout(balance2, modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
