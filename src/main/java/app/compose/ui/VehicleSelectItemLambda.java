/*
 * Replays the VehicleSelectItem composable with arguments captured at creation, as a function of a
 * Composer and an Integer. invoke passes the stored modifier, vehicle, selection state, click
 * callback, color, and enabled and clickable flags unchanged, so the item is rebuilt exactly as
 * requested.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.Vehicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VehicleSelectItemLambda implements Function2 {
    public final Modifier modifier;
    public final Vehicle vehicle;
    public final boolean selected;
    /**
     * Callback handed to VehicleSelectItem as is; this class never calls it.
     */
    public final Function1 onClick;
    public final long color;
    public final boolean enabled;
    public final boolean clickable;
    public final int changed;
    public final int extraChanged;

    public VehicleSelectItemLambda(Modifier modifier, Vehicle vehicle, boolean selected, Function1 onClick, long color, boolean enabled, boolean clickable, int changed, int extraChanged) {
        this.modifier = modifier;
        this.vehicle = vehicle;
        this.selected = selected;
        this.onClick = onClick;
        this.color = color;
        this.enabled = enabled;
        this.clickable = clickable;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        // Bit 0 is set on the captured flags before updateChangedFlags, forcing the call to run;
        // extraChanged passes through unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VehicleItemsUiKt.VehicleSelectItem_3f6hBDE(modifier, this.vehicle, this.selected, this.onClick, this.color, this.enabled, this.clickable, composer, updatedFlags, this.extraChanged);
        return Unit.INSTANCE;
    }
}
