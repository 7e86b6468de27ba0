/*
 * Supplies, per variant, one of the three values a ViewModel lookup needs from the checkout
 * activity. Variant 0 returns the default factory, variant 1 the ViewModel store, and any other
 * value the default creation extras. Each call reads the activity again, so the result reflects
 * the activity at call time rather than at construction.
 */
package app.dispatch2;

import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity;

import kotlin.jvm.functions.Function0;

public final class ParkingAccessCheckoutViewModelSource implements Function0 {
    public final int variant;
    public final ParkingAccessCheckoutActivity activity;

    public ParkingAccessCheckoutViewModelSource(ParkingAccessCheckoutActivity parkingAccessCheckoutActivity, int i) {
        this.variant = i;
        this.activity = parkingAccessCheckoutActivity;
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
