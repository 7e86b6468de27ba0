/*
 * Supplies, per variant, one of the three values a ViewModel lookup needs from the dashboard
 * activity. Variant 0 returns the default factory, variant 1 the ViewModel store, and any other
 * value the default creation extras. Each value is read from the activity when invoke runs, not
 * when the object is built.
 */
package app.dispatch2;

import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity;

import kotlin.jvm.functions.Function0;

public final class ParkingAccessDashboardViewModelSource implements Function0 {
    public final int variant;
    public final ParkingAccessDashboardActivity activity;

    public ParkingAccessDashboardViewModelSource(ParkingAccessDashboardActivity parkingAccessDashboardActivity, int i) {
        this.variant = i;
        this.activity = parkingAccessDashboardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
