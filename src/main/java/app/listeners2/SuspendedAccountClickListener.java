/*
 * Handles clicks on the suspended account history screen. Action 0 starts payment method selection
 * for a chargeback of the account's total amount, and any other code opens the stored pending
 * order.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity;
import br.com.dormerix.zonaazul.activity.SuspendedAccountHistoryActivity;

public final class SuspendedAccountClickListener implements View.OnClickListener {
    public final int action;
    public final SuspendedAccountHistoryActivity activity;

    public SuspendedAccountClickListener(SuspendedAccountHistoryActivity instance, int action) {
        this.action = action;
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SuspendedAccountHistoryActivity suspendedAccountHistoryActivity = this.activity;
        switch (action) {
            case 0:
                int initialValue = SuspendedAccountHistoryActivity.INITIAL_VALUE;
                // The payment screen is started for a result under request code 303, with
                // paymentType CHARGEBACK and totalAmount as the item value. The open transition is
                // applied right after the start.
                Intent intent = new Intent(suspendedAccountHistoryActivity, SelectPaymentMethodActivity.class);
                intent.putExtra("paymentType", "CHARGEBACK");
                intent.putExtra("MARKET_PLACE_ITEM_VALUE", suspendedAccountHistoryActivity.totalAmount);
                suspendedAccountHistoryActivity.startActivityForResult(intent, 303);
                suspendedAccountHistoryActivity.applyOpenTransition();
                return;
            default:
                suspendedAccountHistoryActivity.openPendingOrder(suspendedAccountHistoryActivity.pendingOrder);
                return;
        }
    }
}
