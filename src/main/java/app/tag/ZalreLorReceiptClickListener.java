/*
 * Click listener for the statement receipt activity that calls showReportOptions on that activity
 * whatever type it was built with. The type is stored, but case 0 and the default branch lead to
 * the same call.
 */
package app.tag;

import android.view.View;

import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementReceiptActivity;

public final class ZalreLorReceiptClickListener implements View.OnClickListener {
    public final ZalreLorStatementReceiptActivity activity;
    public final int type;

    public ZalreLorReceiptClickListener(ZalreLorStatementReceiptActivity zalreLorStatementReceiptActivity, int i) {
        this.type = i;
        this.activity = zalreLorStatementReceiptActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ZalreLorStatementReceiptActivity.DEFAULT_ZERO;
        int type = this.type;
        ZalreLorStatementReceiptActivity zalreLorStatementReceiptActivity = this.activity;
        switch (type) {
            case 0:
            // Case 0 falls into default, so every type value opens the report options.
            default:
                zalreLorStatementReceiptActivity.showReportOptions();
                return;
        }
    }
}
