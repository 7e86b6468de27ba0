/*
 * Dispatches three-argument Compose lambdas of VehicleNewIpvaActivity to its static renderers by
 * kind. Kinds 0, 1 and 2 are scaffold bodies that take PaddingValues and render the main, payment
 * and detail content. Kind 3 and any other kind are lazy-list bodies that take a LazyItemScope and
 * render the list header or the list items.
 */
package app.debits.ui2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity;

import kotlin.jvm.functions.Function3;

public final class VehicleNewIpvaItems implements Function3 {
    public final int kind;
    public final VehicleNewIpvaActivity activity;

    public VehicleNewIpvaItems(VehicleNewIpvaActivity vehicleNewIpvaActivity, int kind) {
        this.kind = kind;
        this.activity = vehicleNewIpvaActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        // The Composer and int are cast before the switch, so they must have those types for every
        // kind; only the expected type of the first argument depends on the kind.
        Composer composer = (Composer) second;
        int intValue = ((Integer) third).intValue();
        int i = this.kind;
        VehicleNewIpvaActivity vehicleNewIpvaActivity = this.activity;
        switch (i) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) first;
                return VehicleNewIpvaActivity.renderMainContent(vehicleNewIpvaActivity, paddingValues, composer, intValue);
            case 1:
                PaddingValues paymentPadding = (PaddingValues) first;
                return VehicleNewIpvaActivity.renderPaymentContent(vehicleNewIpvaActivity, paymentPadding, composer, intValue);
            case 2:
                PaddingValues detailPadding = (PaddingValues) first;
                return VehicleNewIpvaActivity.renderDetailContent(vehicleNewIpvaActivity, detailPadding, composer, intValue);
            case 3:
                // Kind 3 is the only case that renders the header; every unmatched kind, for
                // example 4, falls through to the list item renderer.
                LazyItemScope listScope = (LazyItemScope) first;
                return VehicleNewIpvaActivity.renderListHeader(vehicleNewIpvaActivity, listScope, composer, intValue);
            default:
                LazyItemScope itemScope = (LazyItemScope) first;
                return VehicleNewIpvaActivity.renderListItem(vehicleNewIpvaActivity, itemScope, composer, intValue);
        }
    }
}
