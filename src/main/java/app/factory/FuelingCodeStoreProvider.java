/*
 * Supplies view model wiring for FuelingCodeActivity: _id 0 yields its ViewModelStore, and any
 * other _id yields its default CreationExtras.
 */
package app.factory;

import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity;

import kotlin.jvm.functions.Function0;

public final class FuelingCodeStoreProvider implements Function0 {
    public final FuelingCodeActivity activity;
    public final int _id;

    public FuelingCodeStoreProvider(FuelingCodeActivity activity, int id) {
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
