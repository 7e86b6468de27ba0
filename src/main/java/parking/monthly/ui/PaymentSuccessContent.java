/*
 * Content slot for the payment-success activity that renders one region of its screen. kind 0
 * draws the main content, 1 the header, and any other value the footer. Each goes through a static
 * method of the activity that receives the activity, the Composer and the unboxed Integer, and
 * that method's result is returned unchanged.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentSuccessActivity;

import kotlin.jvm.functions.Function2;

public final class PaymentSuccessContent implements Function2 {
    public final int kind;
    public final ParkingMonthlyPaymentSuccessActivity activity;

    public PaymentSuccessContent(ParkingMonthlyPaymentSuccessActivity parkingMonthlyPaymentSuccessActivity, int i) {
        this.kind = i;
        this.activity = parkingMonthlyPaymentSuccessActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Unboxing happens before the switch, so a null Integer fails for every kind.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ParkingMonthlyPaymentSuccessActivity.mainContent(this.activity, composer, intValue);
            case 1:
                return ParkingMonthlyPaymentSuccessActivity.headerContent(this.activity, composer, intValue);
            default:
                return ParkingMonthlyPaymentSuccessActivity.footerContent(this.activity, composer, intValue);
        }
    }
}
