/*
 * Handles the mail-receipt dialog buttons. Kind 0 opens account editing on top of the dialog
 * without closing it, and kind 1 closes the dialog. Any other kind returns RESULT_OK after adding
 * the user's email and at most one receipt id to the dialog's intent.
 */
package app.productbuy.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import br.com.dormerix.zonaazul.activity.dialog.MailReceiptDialog;
import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity;

/**
 * Click handler for the mail receipt dialog buttons
 */
public final class MailReceiptClickListener implements View.OnClickListener {

    public final int kind;

    public final MailReceiptDialog dialog;

    public MailReceiptClickListener(MailReceiptDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The dialog stays open, so leaving account editing lands back on it.
                MailReceiptDialog dialog = this.dialog;
                Intent intent = new Intent(dialog, AccountUserEditActivity.class);
                dialog.startActivity(intent);
                break;
            }
            case 1: {
                this.dialog.finish();
                break;
            }
            default: {
                MailReceiptDialog activity = this.dialog;

                activity.getIntent().putExtra("email", MailReceiptDialog.getUserEmail());
                // A negative id means absent, and orderId takes precedence over couponId: with
                // orderId 0 and couponId 5 only orderId is sent, and with both negative only the
                // email goes back.
                if (activity.orderId >= 0) {
                    activity.getIntent().putExtra("orderId", activity.orderId);
                } else if (activity.couponId >= 0) {
                    activity.getIntent().putExtra("couponId", activity.couponId);
                }
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            }
        }
    }
}
