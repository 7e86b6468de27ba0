/*
 * Exposes the select-car activity's two static composables as Compose content lambdas; the
 * activity is captured at construction, and the Composer and Integer flags are forwarded
 * unchanged.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity;

import kotlin.jvm.functions.Function2;

public final class SelectCarComposable implements Function2 {

    public final ParkingMonthlySelectCarActivity activity;
    public final int kind;

    public SelectCarComposable(ParkingMonthlySelectCarActivity parkingMonthlySelectCarActivity, int kind) {
        this.kind = kind;
        this.activity = parkingMonthlySelectCarActivity;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        switch (this.kind) {
            case 0:
                return ParkingMonthlySelectCarActivity.composeContent(activity, (Composer) obj0, (Integer) obj1);
            default:
                // Every kind other than 0 draws composeScreen.
                return ParkingMonthlySelectCarActivity.composeScreen(activity, (Composer) obj0, (Integer) obj1);
        }
    }
}
