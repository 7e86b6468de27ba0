/*
 * Navigation actions for the payment-success screen, each bound to the activity passed in. kind 0
 * delegates to the back-pressed dispatcher, and 1 opens the help center for the monthly parking
 * topic. Any other value starts the dashboard activity and plays the slide-from-left animation.
 * Every branch returns Unit.
 */
package parking.monthly.ui;

import android.content.Intent;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentSuccessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentSuccessNavigator implements Function0 {
    public final int kind;
    public final ParkingMonthlyPaymentSuccessActivity activity;

    public PaymentSuccessNavigator(ParkingMonthlyPaymentSuccessActivity parkingMonthlyPaymentSuccessActivity, int i) {
        this.kind = i;
        this.activity = parkingMonthlyPaymentSuccessActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ParkingMonthlyPaymentSuccessActivity parkingMonthlyPaymentSuccessActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultValue = ParkingMonthlyPaymentSuccessActivity.DEFAULT_VALUE;
                parkingMonthlyPaymentSuccessActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            }
            case 1: {
                int defaultValue = ParkingMonthlyPaymentSuccessActivity.DEFAULT_VALUE;
                // The help topic is passed as the fixed key "MONTHLY_PARKING", with null as the
                // second argument.
                parkingMonthlyPaymentSuccessActivity.openHelpCenter("MONTHLY_PARKING", null);
                return unit;
            }
            default: {
                int defaultValue = ParkingMonthlyPaymentSuccessActivity.DEFAULT_VALUE;
                // The intent names the dashboard activity explicitly by class, with this activity
                // as the launching context.
                Intent intent = new Intent(parkingMonthlyPaymentSuccessActivity, ParkingMonthlyDashboardActivity.class);
                // Together with the slide animation, this
                // sends the user to the dashboard instead of stacking another screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                parkingMonthlyPaymentSuccessActivity.startActivity(intent);
                // This runs right after startActivity, so the slide is paired with the dashboard
                // launch rather than a separate step.
                parkingMonthlyPaymentSuccessActivity.animateSlideFromLeft();
                return unit;
            }
        }
    }
}
