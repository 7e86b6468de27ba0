/*
 * Calls one of two vehicle form composables with a captured view model, an int value and a change
 * callback, chosen by the tag field model. Tag 0 selects FormRegisterEditVehicleModel; anything
 * else selects FormRegisterVehicle. Both branches pass the same arguments and return Unit.
 */
package app.vehicle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.vehicle.viewmodel.VehicleFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormRegisterLambda implements Function2 {
    public final VehicleFormViewModel fileHomeFirstTab;
    public final Function1 listOf;
    public final int model;
    public final int $model;
    public final int $$changed;
    public final int $$default;

    /**
     * Constructor argument i becomes $model and i4 becomes the tag, so the tag is the last
     * argument; i2 and i3 are the changed and default masks.
     */
    public FormRegisterLambda(VehicleFormViewModel vehicleFormViewModel, int i, Function1 onChange, int i2, int i3, int i4) {
        this.model = i4;
        this.fileHomeFirstTab = vehicleFormViewModel;
        this.$model = i;
        this.listOf = onChange;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.model) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The lowest bit is forced on in the stored changed mask before
                // updateChangedFlags, and the default mask is passed as stored; the int passed to
                // invoke is discarded.
                int $changed$iv$iv = this.$$changed | 1;
                Function1 onChange = this.listOf;
                VehicleViewKt.FormRegisterEditVehicleModel(this.fileHomeFirstTab, this.$model, onChange, $composer, RecomposeScopeImplKt.updateChangedFlags($changed$iv$iv), this.$$default);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed$iv$iv2 = this.$$changed | 1;
                Function1 onChange2 = this.listOf;
                VehicleViewKt.FormRegisterVehicle(this.fileHomeFirstTab, this.$model, onChange2, $composer2, RecomposeScopeImplKt.updateChangedFlags($changed$iv$iv2), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
