/*
 * Wraps a dashboard item and an optional callback into a zero-argument function that, when run,
 * passes the item to the callback and returns its Unit result. Both variants behave the same way;
 * the variant only tells instances apart.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity;
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DashboardItemAction implements Function0 {
    public final int variant;
    public final Function1 action;
    public final ZalreLorDashboardItem item;

    public DashboardItemAction(Function1 function1, ZalreLorDashboardItem zalreLorDashboardItem, int i) {
        this.variant = i;
        this.action = function1;
        this.item = zalreLorDashboardItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = null;
        ZalreLorDashboardItem item = this.item;
        Function1 function1 = this.action;
        switch (i) {
            case 0:
                int i2 = ZalreLorStatementActivity.ZERO;
                // A null callback is allowed, and the function then returns null instead of Unit,
                // so callers must not assume a non-null result.
                if (function1 != null) {
                    unit = (Unit) function1.invoke(item);
                }
                return unit;
            default:
                int i3 = ZalreLorStatementActivity.ZERO;
                if (function1 != null) {
                    unit = (Unit) function1.invoke(item);
                }
                return unit;
        }
    }
}
