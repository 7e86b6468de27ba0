/*
 * Forwards three-argument Compose lambdas to VehicleIpvaReceiptActivity's static renderers,
 * picking one by the kind given at construction. Kinds 0 to 3 are lazy-list item bodies that
 * receive a LazyItemScope and render the header, details, payment and footer items. Any other kind
 * is the scaffold body, which receives PaddingValues. Every branch passes the Composer and the int
 * on unchanged and returns the renderer's result.
 */
package app.debits.ui2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.debits.VehicleIpvaReceiptActivity;

import kotlin.jvm.functions.Function3;

public final class VehicleIpvaReceiptItems implements Function3 {
    /**
     * Fixed per instance, so each slot needs its own instance: for example kind 2 for the payment
     * item, and 4 or any other unmatched value for the scaffold body.
     */
    public final int kind;
    public final VehicleIpvaReceiptActivity activity;

    public VehicleIpvaReceiptItems(VehicleIpvaReceiptActivity vehicleIpvaReceiptActivity, int kind) {
        this.kind = kind;
        this.activity = vehicleIpvaReceiptActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        int i = this.kind;
        VehicleIpvaReceiptActivity vehicleIpvaReceiptActivity = this.activity;
        switch (i) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                return VehicleIpvaReceiptActivity.renderHeaderItem(vehicleIpvaReceiptActivity, scope, composer, intValue);
            }
            case 1: {
                LazyItemScope scope = (LazyItemScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                return VehicleIpvaReceiptActivity.renderDetailsItem(vehicleIpvaReceiptActivity, scope, composer, intValue);
            }
            case 2: {
                LazyItemScope scope = (LazyItemScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                return VehicleIpvaReceiptActivity.renderPaymentItem(vehicleIpvaReceiptActivity, scope, composer, intValue);
            }
            case 3: {
                LazyItemScope scope = (LazyItemScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                return VehicleIpvaReceiptActivity.renderFooterItem(vehicleIpvaReceiptActivity, scope, composer, intValue);
            }
            default: {
                // Unlike the other branches, this one needs PaddingValues as the first argument; a
                // LazyItemScope here throws ClassCastException.
                PaddingValues it = (PaddingValues) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                return VehicleIpvaReceiptActivity.renderScaffoldContent(vehicleIpvaReceiptActivity, it, composer, intValue);
            }
        }
    }
}
