/*
 * Defers to the vehicles activity for its ViewModelStore or its default creation extras, chosen by
 * kind, as a Function0 that queries the activity each time it runs.
 */
package app.ui.flow;

import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity;

import kotlin.jvm.functions.Function0;

public final class VehiclesViewModelProvider implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final CydeZaVehiclesActivity activity;

    public VehiclesViewModelProvider(CydeZaVehiclesActivity cydeZaVehiclesActivity, int i) {
        this.kind = i;
        this.activity = cydeZaVehiclesActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 returns the store; all other values fall through to the extras branch.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
