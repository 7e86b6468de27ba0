/*
 * Adapts the generic two-argument callback to one of three static content methods on the checkout
 * activity. Kind 0 calls primaryContent, 1 calls secondaryContent and any other value calls
 * defaultContent; each receives the stored activity, the Composer and the Integer flags.
 */
package app.dispatch2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity;

import kotlin.jvm.functions.Function2;

public final class CheckoutContentLambda implements Function2 {

    public final int kind;
    public final ParkingAccessCheckoutActivity activity;

    public CheckoutContentLambda(ParkingAccessCheckoutActivity parkingAccessCheckoutActivity, int kind) {
        this.kind = kind;
        this.activity = parkingAccessCheckoutActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        ParkingAccessCheckoutActivity parkingAccessCheckoutActivity = this.activity;
        Composer composer = (Composer) obj;
        // obj2 must be a non-null Integer; a null throws NullPointerException on unboxing before
        // any branch runs.
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                return ParkingAccessCheckoutActivity.primaryContent(parkingAccessCheckoutActivity, composer, intValue);
            case 1:
                return ParkingAccessCheckoutActivity.secondaryContent(parkingAccessCheckoutActivity, composer, intValue);
            default:
                return ParkingAccessCheckoutActivity.defaultContent(parkingAccessCheckoutActivity, composer, intValue);
        }
    }
}
