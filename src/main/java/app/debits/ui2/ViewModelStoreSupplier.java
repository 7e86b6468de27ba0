/*
 * Exposes two ViewModel inputs of CheckPriceActivity as no-argument functions. Kind 0 returns the
 * activity's ViewModelStore and any other kind returns its default CreationExtras; both are read
 * from the activity on each call.
 */
package app.debits.ui2;

import br.com.dormerix.zonaazul.activity.debits.CheckPriceActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier implements Function0 {
    public final int kind;
    public final CheckPriceActivity activity;

    public ViewModelStoreSupplier(CheckPriceActivity checkPriceActivity, int kind) {
        this.kind = kind;
        this.activity = checkPriceActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
