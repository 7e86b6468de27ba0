/*
 * Adapts two composable sections of the balance list screen to a two-argument function: invoke
 * casts the Composer, unboxes the Integer argument and hands both to the activity's toolbar or
 * content renderer, chosen by the kind fixed at construction.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.BalanceListActivity;

import kotlin.jvm.functions.Function2;

public final class BalanceListComposable implements Function2 {

    public final int kind;
    public final BalanceListActivity activity;

    public BalanceListComposable(BalanceListActivity balanceListActivity, int kind) {
        this.kind = kind;
        this.activity = balanceListActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 selects the toolbar; any other value, not only 1, falls through to the content.
        switch (kind) {
            case 0:
                return BalanceListActivity.composeToolbar(this.activity, composer, intValue);
            default:
                return BalanceListActivity.composeContent(this.activity, composer, intValue);
        }
    }
}
