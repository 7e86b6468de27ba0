/*
 * Adapts a BalanceDashboardActivity action to a Kotlin Function0 that always returns Unit, with
 * kind choosing the action. Kind 0 runs the activity's super back-press path. Any other kind logs
 * the add click and opens BalanceListActivity.
 */
package app.listeners2;

import android.content.Intent;
import android.util.Log;

import br.com.dormerix.zonaazul.activity.BalanceDashboardActivity;
import br.com.dormerix.zonaazul.activity.BalanceListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BalanceDashboardLambda implements Function0 {

    public final BalanceDashboardActivity activity;
    public final int kind;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                BalanceDashboardActivity.callSuperOnBackPressed(activity);
                return unit;

            default:
                int defaultValue = BalanceDashboardActivity.$stable;
                // Kind is only compared with zero, so 1, 7 or any other non-zero value takes this
                // add path.
                Log.i("COMPOSE>>", "addClick!");

                Intent paymentParam = new Intent(activity, BalanceListActivity.class);
                activity.startActivity(paymentParam);

                return unit;
        }
    }

    public BalanceDashboardLambda(BalanceDashboardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
