/*
 * Click listener for a MicroInsuranceSheet. Action 0 hides the sheet; any non-zero action marks it
 * confirmed, then hides it.
 */
package app.sheet;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class SheetClickListener implements View.OnClickListener {

    public final int action;

    @NotNull
    public final MicroInsuranceSheet sheet;

    public SheetClickListener(@NotNull MicroInsuranceSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(@NotNull View view) {
        if (this.action != 0) {
            MicroInsuranceSheet insuranceSheet = this.sheet;
            int tag = MicroInsuranceSheet.DEFAULT_CODE;
            // setConfirm runs before hide, so the flag is already true when hide runs.
            insuranceSheet.setConfirm(true);
            insuranceSheet.hide();
            return;
        }
        MicroInsuranceSheet insuranceSheet2 = this.sheet;
        int tag2 = MicroInsuranceSheet.DEFAULT_CODE;
        insuranceSheet2.hide();
    }
}
