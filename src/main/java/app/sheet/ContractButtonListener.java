/*
 * Handles clicks for InsuranceContractSheet views by type. Types 0 and 1 only hide the sheet, and
 * any other type hides it and then schedules a DispatchRunnable for the sheet.
 */
package app.sheet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.dispatch.DispatchRunnable;

public final class ContractButtonListener implements View.OnClickListener {

    public final int type;
    public final InsuranceContractSheet sheet;

    public ContractButtonListener(InsuranceContractSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
            case 1:
                sheet.hide();
                return;
            // confirm button: hide first, then continue once the sheet is gone
            default:
                sheet.hide();
                // The runnable is posted to the main looper and runs 200 ms after the hide call,
                // outside the current click handling.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(sheet, 4), 200L);
        }
    }
}
