/*
 * Adapts composable content of a VehicleRegisterActivity to a Kotlin Function2. invoke casts its
 * two arguments to a Composer and an Integer flag value. It then forwards them, with the activity,
 * to the screen lambda for kind 0, the toolbar lambda for kind 1, or the bottom-sheet lambda for
 * any other kind. An argument of the wrong type fails with a ClassCastException.
 */
package app.vehicle.edit;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.vehicle.VehicleRegisterActivity;

import kotlin.jvm.functions.Function2;

public final class VehicleRegisterContentLambda implements Function2 {
    public final int kind;
    public final VehicleRegisterActivity activity;

    public VehicleRegisterContentLambda(VehicleRegisterActivity vehicleRegisterActivity, int i) {
        this.kind = i;
        this.activity = vehicleRegisterActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return VehicleRegisterActivity.composeScreen$lambda$8(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return VehicleRegisterActivity.composeToolbar$lambda$2(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return VehicleRegisterActivity.composeBottomSheet$lambda$14$lambda$11(this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
