/*
 * Click handler for SelectPaymentCardActivity whose action depends on the variant set at
 * construction. Variant 0 starts creating a new payment method. Any other variant calls
 * onLocationRefreshed(true), but only when a payment method is selected; with none selected the
 * click does nothing.
 */
package app.listeners2;

import android.view.View;

import br.com.dormerix.zonaazul.activity.SelectPaymentCardActivity;

public final class PaymentCardClickListener implements View.OnClickListener {

    public final int variant;
    public final SelectPaymentCardActivity activity;

    public PaymentCardClickListener(SelectPaymentCardActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                int i = SelectPaymentCardActivity.DEFAULT_VALUE;
                activity.startPaymentMethodCreation();
                return;
            default:
                if (activity.selectedMethod != null) {
                    activity.onLocationRefreshed(true);
                    return;
                }
                return;
        }
    }
}
