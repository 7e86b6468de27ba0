/*
 * Forwards a Composer and a flags int to one of two static composable methods of
 * ParkingMonthlyPaymentHistoryActivity. The activity and a text string fixed at construction are
 * passed along with them.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentHistoryActivity;

import kotlin.jvm.functions.Function2;

public final class PaymentHistoryLambda implements Function2 {
    public final int index;
    public final ParkingMonthlyPaymentHistoryActivity activity;
    public final String text;

    /**
     * The index is the last constructor argument and comes after the text.
     */
    public PaymentHistoryLambda(ParkingMonthlyPaymentHistoryActivity parkingMonthlyPaymentHistoryActivity, String str, int i) {
        this.index = i;
        this.activity = parkingMonthlyPaymentHistoryActivity;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // Index 0 selects paymentHistoryContent; any other value selects paymentHistoryBody with
        // the same text.
        switch (i) {
            case 0:
                return ParkingMonthlyPaymentHistoryActivity.paymentHistoryContent(this.activity, this.text, composer, iIntValue);
            default:
                return ParkingMonthlyPaymentHistoryActivity.paymentHistoryBody(this.activity, this.text, composer, iIntValue);
        }
    }
}
