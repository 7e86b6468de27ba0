/*
 * Adapts Compose content of a VehicleEditRegisterActivity to a Kotlin Function2. invoke casts its
 * arguments to a Composer and an Integer of changed flags. It then forwards them, with the
 * activity, to one of two static lambda bodies of onCreate: kind 0 picks the first and any other
 * kind the second.
 */
package app.vehicle.edit;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity;

import kotlin.jvm.functions.Function2;

public final class VehicleEditContentLambda implements Function2 {
    public final int kind;
    public final VehicleEditRegisterActivity activity;

    public VehicleEditContentLambda(VehicleEditRegisterActivity vehicleEditRegisterActivity, int i) {
        this.kind = i;
        this.activity = vehicleEditRegisterActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return VehicleEditRegisterActivity.onCreate$lambda$9$lambda$7(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return VehicleEditRegisterActivity.onCreate$lambda$9$lambda$8(this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
