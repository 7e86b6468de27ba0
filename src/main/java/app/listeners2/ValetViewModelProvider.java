/*
 * Supplies the valet activity's ViewModel parts as a no-argument Kotlin function. Variant 0
 * returns the default ViewModelProvider factory, 1 the ViewModelStore, and any other value the
 * default CreationExtras. Each call reads them from the activity at that moment.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.EstaparPayVehicleValetActivity;

import kotlin.jvm.functions.Function0;

public final class ValetViewModelProvider implements Function0 {

    public final int variant;
    public final EstaparPayVehicleValetActivity activity;

    public ValetViewModelProvider(EstaparPayVehicleValetActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();

            case 1:
                return activity.getViewModelStore();

            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
