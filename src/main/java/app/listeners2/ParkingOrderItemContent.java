/*
 * Item lambda for a lazy list about one parking order. Index 0 emits the title item and any other
 * index the message item; both are drawn by VehicleValetItemsKt for the same order.
 */
package app.listeners2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.ParkingOrder;

import kotlin.jvm.functions.Function3;

public final class ParkingOrderItemContent implements Function3 {
    public final int index;
    public final ParkingOrder order;

    public ParkingOrderItemContent(ParkingOrder parkingOrder, int i) {
        this.index = i;
        this.order = parkingOrder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument is the Compose change-flags integer, passed through unchanged to the
        // item function.
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                VehicleValetItemsKt.titleItem(this.order, lazyItemScope, composer, intValue);
                // Returns Unit, as the Function3 contract requires.
                return kotlin.Unit.INSTANCE;
            default:
                VehicleValetItemsKt.messageItem(this.order, lazyItemScope, composer, intValue);
                return kotlin.Unit.INSTANCE;
        }
    }
}
