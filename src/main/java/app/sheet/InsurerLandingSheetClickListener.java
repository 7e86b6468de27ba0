/*
 * Routes clicks on an InsurerLandingSheet by the type fixed at construction. The block and the
 * dialog only hide the sheet, while the action button also schedules a follow-up on the main
 * thread.
 */
package app.sheet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.dispatch.DispatchRunnable;

/**
 * Click handler for the insurer landing sheet; type 0 is the block, 1 the dialog, any other value
 * the action button.
 */
public final class InsurerLandingSheetClickListener implements View.OnClickListener {

    public final int type;
    public final InsurerLandingSheet sheet;

    public InsurerLandingSheetClickListener(InsurerLandingSheet sheet, int type) {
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
            // action button: hide first, then continue once the sheet is gone
            default:
                sheet.hide();
                // The follow-up, DispatchRunnable kind 5, runs on the main looper 200 ms after
                // hide() was called.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(sheet, 5), 200L);
        }
    }
}
