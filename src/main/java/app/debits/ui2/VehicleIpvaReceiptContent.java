/*
 * Routes the Compose content slots of VehicleIpvaReceiptActivity through one two-argument
 * function. Kind 0 renders the toolbar, kind 1 the bottom bar and any other kind the root, each
 * through the activity's static renderer with the Composer and int it receives.
 */
package app.debits.ui2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.debits.VehicleIpvaReceiptActivity;

import kotlin.jvm.functions.Function2;

public final class VehicleIpvaReceiptContent implements Function2 {
    public final int kind;
    public final VehicleIpvaReceiptActivity activity;

    public VehicleIpvaReceiptContent(VehicleIpvaReceiptActivity vehicleIpvaReceiptActivity, int kind) {
        this.kind = kind;
        this.activity = vehicleIpvaReceiptActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Both arguments are cast before the switch, so wrong types throw ClassCastException
        // whatever the kind.
        Composer composer = (Composer) first;
        int intValue = ((Integer) second).intValue();
        switch (this.kind) {
            case 0:
                return VehicleIpvaReceiptActivity.renderToolbar(this.activity, composer, intValue);
            case 1:
                return VehicleIpvaReceiptActivity.renderBottomBar(this.activity, composer, intValue);
            default:
                return VehicleIpvaReceiptActivity.renderRoot(this.activity, composer, intValue);
        }
    }
}
