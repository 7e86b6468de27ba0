/*
 * Content slot for the car selection activity that renders either its main area (kind 0) or its
 * footer (any other kind). Both go through static methods of the activity that take the activity,
 * the State captured at construction, the Composer and the unboxed Integer. The method's result is
 * returned as is. Instances built with the same State give both regions the same source.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity;

import kotlin.jvm.functions.Function2;

public final class SelectCarContent implements Function2 {
    public final int kind;
    public final ParkingMonthlySelectCarActivity activity;

    public final State state;

    public SelectCarContent(ParkingMonthlySelectCarActivity parkingMonthlySelectCarActivity, State state, int i) {
        this.kind = i;
        this.activity = parkingMonthlySelectCarActivity;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // A null Integer throws here before either region is drawn.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ParkingMonthlySelectCarActivity.mainContent(this.activity, this.state, composer, intValue);
            default:
                return ParkingMonthlySelectCarActivity.footerContent(this.activity, this.state, composer, intValue);
        }
    }
}
