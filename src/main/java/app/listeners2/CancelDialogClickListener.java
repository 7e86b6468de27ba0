/*
 * Handles the cancel button of an alert on the pending bank slip screen. It logs a "cancelar"
 * click under the given event name with the activity's analytics parameters, then dismisses the
 * dialog without sending any request.
 */
package app.listeners2;

import android.content.DialogInterface;

import app.analytics.AnalyticsTracker;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final PendingBankSlipClickListener holder;
    public final String eventName;

    public CancelDialogClickListener(PendingBankSlipClickListener pendingBankSlipClickListener, String str) {
        this.holder = pendingBankSlipClickListener;
        this.eventName = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        AnalyticsTracker.getInstance(this.holder.activity).trackEvent(this.eventName, "alerta", "click", "cancelar", this.holder.activity.analyticsParams, false);
        dialogInterface.dismiss();
    }
}
