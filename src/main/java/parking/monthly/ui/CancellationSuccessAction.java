/*
 * Provides the three button actions of the cancellation-success screen as one Function0, selected
 * by variant. Variant 0 hands a back press to the activity's back-pressed dispatcher, variant 1
 * opens the monthly dashboard, and any other value calls the activity's finishFlow. Every branch
 * returns Unit and acts on the activity given at construction.
 */
package parking.monthly.ui;

import android.content.Intent;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancellationSuccessAction implements Function0 {
    public CancellationSuccessAction(ParkingMonthlyCancellationSuccessActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ParkingMonthlyCancellationSuccessActivity activity = this.activity;
        switch (variant) {
            case 0:
                int i = ParkingMonthlyCancellationSuccessActivity.$stable;
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the default back behavior.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            case 1:
                int i2 = ParkingMonthlyCancellationSuccessActivity.$stable;
                Intent intent = new Intent(activity, ParkingMonthlyDashboardActivity.class);
                // With CLEAR_TOP, a dashboard already in the task is brought forward and the
                // activities above it are finished, instead of a second dashboard being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.animateSlideFromLeft();
                return unit;
            default:
                int i3 = ParkingMonthlyCancellationSuccessActivity.$stable;
                activity.finishFlow();
                return unit;
        }
    }

    public final int variant;
    public final ParkingMonthlyCancellationSuccessActivity activity;
}
