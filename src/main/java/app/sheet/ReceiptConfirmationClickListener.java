/*
 * Dispatches clicks of a receipt confirmation sheet on a kind fixed at construction, either
 * closing the sheet or reporting a positive answer.
 */
package app.sheet;

import android.view.View;

/**
 * Clicks of a ReceiptConfirmationBottomSheet: the block (kind 0) closes the sheet, a tap on the dialog itself (kind
 * 1) stays there, and the content (kind 2) hands the choice to the sheet's listener and closes the sheet.
 */
public final class ReceiptConfirmationClickListener implements View.OnClickListener {

    public final ReceiptConfirmationBottomSheet sheet;

    public final int kind;

    public ReceiptConfirmationClickListener(ReceiptConfirmationBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                sheet.hide();
                break;
            case 1:
                break;
            // Every kind other than 0 and 1 lands here, not just 2, and with no listener set the
            // sheet still closes.
            default:
                if (sheet.eventListener != null) {
                    // Only a true result is ever sent from this listener.
                    sheet.eventListener.onResult(true);
                }
                sheet.hide();
                break;
        }
    }
}
