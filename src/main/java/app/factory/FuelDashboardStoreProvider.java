/*
 * Supplies view model wiring for FuelDashboardActivity: _id 0 yields its ViewModelStore, and any
 * other _id yields its default CreationExtras.
 */
package app.factory;

import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity;

import kotlin.jvm.functions.Function0;

public final class FuelDashboardStoreProvider implements Function0 {
    public final FuelDashboardActivity activity;
    public final int _id;

    public FuelDashboardStoreProvider(FuelDashboardActivity activity, int id) {
        this._id = id;
        this.activity = activity;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if(this._id != 0) {
            return this.activity.getDefaultViewModelCreationExtras();
        }
        return this.activity.getViewModelStore();
    }
}
