/*
 * Re-invokes one of two vehicle composables with the arguments captured when it was created. Kind
 * 0 draws the regularization no-results screen, and any other kind draws a dashboard vehicle item.
 * The composer arrives as the first argument and the second is ignored, which matches the restart
 * lambda Compose calls when recomposing a function.
 */
package app.regularize;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.Vehicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import dashboard2.DashboardUI;

public final class VehicleContent implements Function2 {
    public final int kind;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final Function0 $onAction;
    public final Function0 $onSecondaryAction;
    public final Vehicle $vehicle;

    public VehicleContent(Modifier modifier, Vehicle vehicle, Function0 function0, Function0 function02, int i, int i2, int i3) {
        this.kind = i3;
        this.$modifier = modifier;
        this.$vehicle = vehicle;
        this.$onAction = function0;
        this.$onSecondaryAction = function02;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The lowest bit is set on the captured changed flags before updateChangedFlags
                // adjusts them, while the default mask is passed through unchanged.
                RegularizeComponents.RegularizeNoResultsScreen(this.$modifier, this.$vehicle, this.$onAction, this.$onSecondaryAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
            default:
                DashboardUI.VehicleItemUI(this.$modifier, this.$vehicle, this.$onAction, this.$onSecondaryAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
        }
        return Unit.INSTANCE;
    }
}
