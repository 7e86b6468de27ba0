/*
 * Lets one Function2 class stand in for three composable lambdas of the cancellation-success
 * screen. Kind picks which static render method receives the activity, the composer and the change
 * flags, and that method's return value is passed back to the caller. Kinds 0 and 1 also pass the
 * cancellation status. Any kind other than 0 or 1 renders the toolbar, which takes no status.
 */
package monthly;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity;
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationStatus;

import kotlin.jvm.functions.Function2;

/**
 * The composable content lambdas of ParkingMonthlyCancellationSuccessActivity, by kind: 0 the
 * theme, 1 the scaffold, 2 the toolbar. Arguments are the Composer and the change flags.
 */
public final class ClickHandler implements Function2<Composer, Integer, Object> {
    public final ParkingMonthlyCancellationSuccessActivity activity;
    public final CancellationStatus status;
    public final int kind;

    public ClickHandler(ParkingMonthlyCancellationSuccessActivity activity, CancellationStatus status, int kind) {
        this.activity = activity;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        switch (kind) {
            case 0:
                return ParkingMonthlyCancellationSuccessActivity.renderTheme(activity, status, composer, changed);
            case 1:
                return ParkingMonthlyCancellationSuccessActivity.renderScaffold(activity, status, composer, changed);
            default:
                return ParkingMonthlyCancellationSuccessActivity.renderToolBar(activity, composer, changed);
        }
    }
}
