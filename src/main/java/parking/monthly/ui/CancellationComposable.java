/*
 * Lets the cancellation activity's composable pieces be passed as Compose content lambdas. The
 * kind fixed at construction picks which static render method of
 * ParkingMonthlyCancellationActivity receives the captured activity, the Composer and the Integer
 * flags.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationActivity;

import kotlin.jvm.functions.Function2;

public final class CancellationComposable implements Function2 {

    public final ParkingMonthlyCancellationActivity activity;
    public final int kind;

    public CancellationComposable(ParkingMonthlyCancellationActivity parkingMonthlyCancellationActivity, int kind) {
        this.kind = kind;
        this.activity = parkingMonthlyCancellationActivity;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        switch (this.kind) {
            case 0:
                // obj1 must be an Integer; anything else fails the cast with ClassCastException
                // before rendering.
                return ParkingMonthlyCancellationActivity.renderScaffold(activity, (Composer) obj0, (Integer) obj1);
            case 1:
                return ParkingMonthlyCancellationActivity.renderToolbar(activity, (Composer) obj0, (Integer) obj1);
            case 2:
                return ParkingMonthlyCancellationActivity.renderSheetContent(activity, (Composer) obj0, (Integer) obj1);
            // Every kind other than 0, 1 and 2 falls to renderRoot, including negative values.
            default:
                return ParkingMonthlyCancellationActivity.renderRoot(activity, (Composer) obj0, (Integer) obj1);
        }
    }
}
