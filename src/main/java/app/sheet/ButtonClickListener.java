/*
 * Handles clicks for CancelSlideConfirmSheet views, choosing behaviour by the type number fixed at
 * construction. Types 0 and 1 send onResult(false), while any other type sends onConfirm, and both
 * paths then hide the sheet.
 */
package app.sheet;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final int type;
    public final CancelSlideConfirmSheet sheet;

    public ButtonClickListener(CancelSlideConfirmSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            // block and dialog taps
            case 0:
            case 1:
                // The listener is optional, so with none set the tap still hides the sheet.
                if (sheet.listener != null)
                    sheet.listener.onResult(false);
                sheet.hide();
                return;
            // report button
            default:
                if (sheet.listener != null)
                    sheet.listener.onConfirm();
                sheet.hide();
        }
    }
}
