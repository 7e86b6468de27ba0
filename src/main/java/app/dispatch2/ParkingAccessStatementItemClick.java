/*
 * A no-argument click handler that hands a captured statement item to a captured callback. Both
 * variant branches run the same steps, so the variant value does not change behaviour. The result
 * is whatever the callback returns, or null when no callback was supplied.
 */
package app.dispatch2;

import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatementItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParkingAccessStatementItemClick implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final ParkingAccessStatementItem item;

    public ParkingAccessStatementItemClick(Function1 callback, ParkingAccessStatementItem parkingAccessStatementItem, int i) {
        this.variant = i;
        this.callback = callback;
        this.item = parkingAccessStatementItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A missing callback makes invoke return null rather than Unit.INSTANCE.
        Unit unit = null;
        Function1 clickCallback = this.callback;
        ParkingAccessStatementItem parkingAccessStatementItem = this.item;
        switch (this.variant) {
            case 0:
                int flags = ParkingAccessStatementActivity.DEFAULT_FLAGS;
                if (clickCallback != null) {
                    // The cast requires the callback to return Unit or null; any other return
                    // value throws a ClassCastException.
                    return (Unit) clickCallback.invoke(parkingAccessStatementItem);
                }
                return unit;
            default:
                int defaultFlags = ParkingAccessStatementActivity.DEFAULT_FLAGS;
                if (clickCallback != null) {
                    return (Unit) clickCallback.invoke(parkingAccessStatementItem);
                }
                return unit;
        }
    }
}
