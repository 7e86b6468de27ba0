/*
 * Supplies one ViewModel-related object from a VehicleRegisterActivity, chosen by kind. Kind 0
 * returns the default ViewModelProvider factory, kind 1 the ViewModelStore, and any other kind the
 * default CreationExtras. Nothing is cached, so each call reads the activity afresh.
 */
package app.vehicle.edit;

import br.com.dormerix.zonaazul.activity.vehicle.VehicleRegisterActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelAccessor implements Function0 {
    public final        int     kind;
    public final        VehicleRegisterActivity activity;

    public ActivityViewModelAccessor(VehicleRegisterActivity vehicleRegisterActivity, int i) {
        this.kind = i;
        this.activity = vehicleRegisterActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
