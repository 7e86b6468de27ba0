/*
 * Handles the two buttons of the send-mail screen. Index 0 closes the screen with the close
 * transition. Any other index checks the email field and, if it passes, returns the email and
 * receipt details to the caller on the launch intent. Otherwise it shows a validation alert.
 */
package app.listeners2;

import android.app.Activity;
import android.view.View;

import app.util2.ValidationUtils;

import br.com.dormerix.zonaazul.activity.SendMailActivity;

public final class SendMailClickListener implements View.OnClickListener {
    public final int index;
    public final SendMailActivity activity;

    public SendMailClickListener(SendMailActivity sendMailActivity, int i) {
        this.index = i;
        this.activity = sendMailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        SendMailActivity sendMailActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SendMailActivity.NO_FLAGS;
                sendMailActivity.finish();
                sendMailActivity.applyCloseTransition();
                return;
            default:
                // The input's checked flag decides whether the typed email is accepted; if it is
                // not set, only the alert is shown.
                if (sendMailActivity.binding.emailInput.checked) {
                    sendMailActivity.getIntent().putExtra("email", sendMailActivity.binding.emailInput.getText());
                    sendMailActivity.getIntent().putExtra("receiptType", sendMailActivity.receiptType);
                    // orderId takes precedence over couponId, and only a non-negative id is added.
                    // For example, orderId -1 with couponId 7 adds only couponId 7, and with both
                    // ids negative neither is added.
                    if (sendMailActivity.orderId >= 0) {
                        sendMailActivity.getIntent().putExtra("orderId", sendMailActivity.orderId);
                    } else if (sendMailActivity.couponId >= 0) {
                        sendMailActivity.getIntent().putExtra("couponId", sendMailActivity.couponId);
                    }
                    // monthly_receipts is always added, whichever id was sent.
                    sendMailActivity.getIntent().putExtra("monthly_receipts", sendMailActivity.monthlyReceipts);
                    // The result goes back on the launch intent with RESULT_OK, carrying the
                    // email and ids.
                    sendMailActivity.setResult(Activity.RESULT_OK, sendMailActivity.getIntent());
                    sendMailActivity.finish();
                    return;
                }
                // The alert text asks the user to check that the email was typed correctly.
                ValidationUtils.showErrorAlert(0, sendMailActivity, "Verifique se o email foi digitado corretamente.", sendMailActivity.logTag);
                return;
        }
    }
}
