/*
 * Replays one of three vehicle composables with captured arguments, as a two-argument function of
 * a Composer and an Integer. The constructor stores the modifier, the vehicle, the selected and
 * enabled flags, the changed masks and a kind. invoke picks HeaderVehicle, HeaderVehicleNew or
 * VehicleRaw by kind and passes all of these through. Each branch sets bit 0 on the stored changed
 * flags before calling, so the target is forced to run again.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.Vehicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VehicleHeaderLambda implements Function2 {
    // Selects which vehicle composable is recomposed.
    public final int kind;
    public final Modifier modifier;
    public final Vehicle vehicle;
    public final boolean selected;
    public final boolean enabled;
    /**
     * Changed flags captured at creation; extraChanged is passed through untouched, while changed
     * is updated on each invoke.
     */
    public final int changed;
    public final int extraChanged;

    public VehicleHeaderLambda(Modifier modifier, Vehicle vehicle, boolean selected, boolean enabled, int changed, int extraChanged, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.vehicle = vehicle;
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier = this.modifier;
                // updateChangedFlags works on the stored flags with bit 0 set; the Integer
                // argument is unboxed but not passed on.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VehicleItemsUiKt.HeaderVehicle(modifier, this.vehicle, this.selected, this.enabled, composer, updatedFlags, this.extraChanged);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier2 = this.modifier;
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VehicleItemsUiKt.HeaderVehicleNew(modifier2, this.vehicle, this.selected, this.enabled, composer2, updatedFlags2, this.extraChanged);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 draws VehicleRaw, so an unexpected kind still renders a
            // vehicle rather than failing.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier3 = this.modifier;
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VehicleItemsUiKt.VehicleRaw(modifier3, this.vehicle, this.selected, this.enabled, composer3, updatedFlags3, this.extraChanged);
                return Unit.INSTANCE;
        }
    }
}
