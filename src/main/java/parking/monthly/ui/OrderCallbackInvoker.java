/*
 * Zero-argument action that passes a stored monthly parking order to a one-argument callback. Both
 * kinds behave the same: a non-null callback receives the order, and Unit is returned whether or
 * not it ran. The order itself is not checked, so whatever was stored, null included, reaches the
 * callback.
 */
package parking.monthly.ui;

import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderCallbackInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MonthlyParkingOrder order;

    public OrderCallbackInvoker(Function1 function1, MonthlyParkingOrder monthlyParkingOrder, int i) {
        this.kind = i;
        this.callback = function1;
        this.order = monthlyParkingOrder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 callback = this.callback;
                if (callback != null) {
                    callback.invoke(this.order);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = this.callback;
                if (callback != null) {
                    callback.invoke(this.order);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
