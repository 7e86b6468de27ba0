/*
 * Adapts a lazy-list item slot to one of seven vehicle row composables. The constructor stores a
 * callback, a vehicle and a classId. invoke then receives the item scope, the composer and a boxed
 * flags value, unboxes the flags and forwards all five values to the row chosen by classId,
 * returning that row's result.
 */
package app.debits.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.regularize.RegularizeComponents;
import app.tag.ui.TagUiKt;
import fuel.ui.FuelingUiKt;

import br.com.dormerix.zonaazul.model.Vehicle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class VehicleItemLambda implements Function3 {
    /**
     * Values 0 to 5 pick a specific row; any other value reaches the tag row in the default
     * branch.
     */
    public final int classId;
    public final Function0 callback;
    public final Vehicle vehicle;

    public VehicleItemLambda(Function0 callback, Vehicle vehicle, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.vehicle = vehicle;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int classId = this.classId;
        Function0 callback = this.callback;
        LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // A null or non-Integer flags argument fails here before any row is called.
        int intValue = ((Integer) flagsArg).intValue();
        switch (classId) {
            case 0:
                return DebitsUIKt.vehicleInformationHeaderItem(callback, this.vehicle, lazyItemScope, composer, intValue);
            case 1:
                return DebitsUIKt.vehicleHeaderItem(callback, this.vehicle, lazyItemScope, composer, intValue);
            case 2:
                return LicensingUi.vehicleHeaderItem(callback, this.vehicle, lazyItemScope, composer, intValue);
            case 3:
                return FuelingUiKt.vehicleItem(callback, this.vehicle, lazyItemScope, composer, intValue);
            case 4:
                return RegularizeComponents.vehicleHeaderItem(callback, this.vehicle, lazyItemScope, composer, intValue);
            case 5:
                return RegularizeComponents.vehicleItem(callback, this.vehicle, lazyItemScope, composer, intValue);
            // Reached for any classId outside 0 to 5.
            default:
                return TagUiKt.vehicleItem(callback, this.vehicle, lazyItemScope, composer, intValue);
        }
    }
}
