/*
 * Handles taps on the pending bank slip screen by a fixed index: copying the slip's document
 * number, confirming cancellation in a dialog, mailing the receipt, or, by default, fetching the
 * payment URL in a background task. The copy, mail and default branches read the activity's
 * pendingOrder, and the copy and default branches also use its binding, so both must be set before
 * such a click arrives.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsTracker;
import com.google.android.material.snackbar.Snackbar;
import app.util2.AppUtils;
import app.util2.DelayedTasks;
import br.com.dormerix.zonaazul.activity.PendingBankSlipActivity;
import br.com.dormerix.zonaazul.activity.dialog.MailReceiptDialog;
import br.com.jalravo.ftz.R;

import java.util.Locale;

/**
 * Click handlers of {@link PendingBankSlipActivity}, selected by index.
 */
public final class PendingBankSlipClickListener implements View.OnClickListener {
    public final int index;
    public final PendingBankSlipActivity activity;

    public PendingBankSlipClickListener(PendingBankSlipActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PendingBankSlipActivity activity = this.activity;
        switch (this.index) {
            case 0:
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(
                        ClipData.newPlainText(activity.pendingOrder.getDocumentNumber(), activity.pendingOrder.getDocumentNumber()));
                // After the copy, the confirmation appears with an upper-case past-tense label,
                // and a TaskRunnable with index 0 is queued to run after 3000 ms.
                activity.binding.copyConfirmation.setVisibility(View.VISIBLE);
                activity.binding.copyLabel.setText(activity.getString(R.string.global_copy_past_tense).toUpperCase(Locale.getDefault()));
                DelayedTasks.postDelayed(activity, new TaskRunnable(this, 0), 3000L, false);
                Snackbar.make(view, "Linha digitável copiada com sucesso.", Snackbar.LENGTH_LONG).show();
                return;
            case 1:
                // The screen name built here is tracked now and also handed to both dialog button
                // listeners.
                String string = AnalyticsTracker.buildScreenName((String) null, R.string.screen_bank_slip_cancel_confirmation, activity);
                AnalyticsTracker.getInstance(activity).trackScreen(activity, string);
                Dialog create = AppUtils.createLoadingDialog(activity).setTitle(R.string.payment_bankslip_pending_cancel_dialog_title).setMessage(activity.getString(R.string.payment_bankslip_pending_cancel_dialog_text)).setPositiveButton(R.string.global_yes, new PendingBankSlipConfirmListener(this, string)).setNegativeButton(R.string.global_cancel, new CancelDialogClickListener(this, string)).create();
                // The dialog is built in every case but shown only while the activity is not
                // finishing.
                if (!activity.isFinishing()) {
                    create.show();
                    return;
                }
                return;
            case 2:
                Intent intent = new Intent(activity, MailReceiptDialog.class);
                intent.putExtra("mail_type_extra", "boleto");
                intent.putExtra("pendingOrder", activity.pendingOrder);
                // The order goes to the mail dialog with mail type boleto, under request code 324.
                activity.startActivityForResult(intent, 324);
                return;
            default:
                // The loading indicator starts before the background task receives the payment
                // URL.
                activity.binding.loadingIndicator.start();
                new BackgroundTask(activity, 0).execute(activity.pendingOrder.getPaymentUrl());
                return;
        }
    }
}
