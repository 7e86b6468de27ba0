/*
 * Supplies view model wiring for FuelingReceiptActivity: _id 0 yields its ViewModelStore, and any
 * other _id yields its default CreationExtras.
 */
package app.factory;

import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity;

import kotlin.jvm.functions.Function0;

public final class FuelingReceiptStoreProvider implements Function0 {
    public final FuelingReceiptActivity activity;
    public final int _id;

    public FuelingReceiptStoreProvider(FuelingReceiptActivity activity, int id) {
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
