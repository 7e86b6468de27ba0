/*
 * Click listener for a ReceiptConfirmationBottomSheet. Every action code, whether 0, 1 or any
 * other value, ends in target.close().
 */
package app.sheet;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class SheetClickAction implements View.OnClickListener {

    public final int action;

    @NotNull
    public final ReceiptConfirmationBottomSheet target;

    public SheetClickAction(@NotNull ReceiptConfirmationBottomSheet target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(@NotNull View view) {
        // All three branches have the same effect: closing the sheet.
        if (this.action != 0) {
            if (this.action != 1) {
                this.target.close();
                return;
            }
            ReceiptConfirmationBottomSheet sheet = this.target;
            int tag = ReceiptConfirmationBottomSheet.DEFAULT_ID;
            sheet.close();
            return;
        }
        ReceiptConfirmationBottomSheet sheet2 = this.target;
        int tag2 = ReceiptConfirmationBottomSheet.DEFAULT_ID;
        sheet2.close();
    }
}
