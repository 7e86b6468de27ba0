/*
 * Renders one row of a vehicle list. invoke fetches the vehicle at the index, keys a movable group
 * by index and vehicle id, and inside it draws DashboardUI.VehicleItemUI followed by a divider.
 * Two CallbackAction wrappers, built from the same click function with modes 2 and 3, are
 * remembered and passed as the item's two Function0 callbacks. The Object overload only unboxes
 * its arguments for the typed invoke.
 */
package dashboard2;

import actions.CallbackAction;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.Vehicle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.compose.util.ComposeHelpers;
import app.compose.util.ComposeJava;

public final class VehicleListItem implements Function4 {
    public final List vehicles;
    public final Function1 onVehicleClick;

    public VehicleListItem(List list, Function1 function1) {
        this.vehicles = list;
        this.onVehicleClick = function1;
    }

    @Composable
    public final void invoke(LazyItemScope LazyRow, int i, Composer composer, int i2) {
        int i3;
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(LazyRow) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Runs unless the masked flags equal 146, that is, unless scope and index both reported
        // unchanged and no force bit is set.
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            Vehicle vehicle = (Vehicle) this.vehicles.get(i);
            composer.startReplaceGroup(-1707468855);
            boolean changedInstance = composer.changed(vehicle);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // This key uses the id rather than a title; for index 1 and id 42 the key is
                // vehicle_1_42.
                rememberedValue = "vehicle_" + i + "_" + vehicle.getId();
                composer.updateRememberedValue(rememberedValue);
            }
            String str = (String) rememberedValue;
            ComposeHelpers.logInfoConcat("Vehicle: ", str, "KEY>3");
            composer.startMovableGroup(-1579096016, str);
            Modifier modifier = Modifier.Companion;
            final Function1 function1 = this.onVehicleClick;
            boolean changedInstance2 = composer.changed(function1);
            // Each remember call takes the next slot, so the key, the first wrapper and the second
            // wrapper must be read in this fixed order.
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new CallbackAction(function1, 2);
                composer.updateRememberedValue(rememberedValue2);
            }
            final Function1 function12 = this.onVehicleClick;
            boolean changedInstance3 = composer.changed(function12);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new CallbackAction(function12, 3);
                composer.updateRememberedValue(rememberedValue3);
            }
            // The flag value 6 marks the first argument, the constant Modifier.Companion, as
            // static, so VehicleItemUI need not compare it.
            DashboardUI.VehicleItemUI(modifier, vehicle, (Function0) rememberedValue2, (Function0) rememberedValue3, composer, 6, 0);
            // Emitted inside the movable group, so the divider moves with its vehicle row.
            ComposeJava.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
            composer.endMovableGroup();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
