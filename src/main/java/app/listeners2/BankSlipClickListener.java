/*
 * Dispatches clicks on the bank slip screen by the action code given at construction. Code 0 opens
 * the mail receipt dialog for a boleto under request code 324, and code 1 opens the payment help
 * center. Code 2 and any other code act on the address bottom sheet, and both do nothing when that
 * sheet is null.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import br.com.dormerix.zonaazul.activity.BankSlipActivity;
import br.com.dormerix.zonaazul.activity.dialog.MailReceiptDialog;

import app.sheet.BankSlipAddressSheet;


public final class BankSlipClickListener implements View.OnClickListener {
    public final int action;
    public final BankSlipActivity activity;

    public BankSlipClickListener(BankSlipActivity instance, int action) {
        this.action = action;
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BankSlipActivity bankSlipActivity = this.activity;
        switch (action) {
            case 0: {
                Intent intent = new Intent(bankSlipActivity, MailReceiptDialog.class);
                intent.putExtra("mail_type_extra", "boleto");
                bankSlipActivity.startActivityForResult(intent, 324);
                return;
            }
            case 1: {
                bankSlipActivity.openHelpCenter("PAYMENT", (String) null);
                return;
            }
            case 2:
                // Marks the sheet as locally updated, then moves focus to the first invalid field
                // and refreshes the submit state. The sheet field is read again after the first
                // call, and each read is null-checked.
                BankSlipAddressSheet bankSlipAddressSheet = bankSlipActivity.bottomSheet;
                if (bankSlipAddressSheet != null) {
                    bankSlipAddressSheet.setLocalUpdateUser(true);
                    BankSlipAddressSheet bankSlipAddressSheet2 = bankSlipActivity.bottomSheet;
                    if (bankSlipAddressSheet2 != null) {
                        bankSlipAddressSheet2.focusFirstInvalid();
                        bankSlipAddressSheet2.updateSubmitState();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Loads the activity's stored address into the sheet before validating it, so
                // focus and submit state are computed for that address.
                BankSlipAddressSheet bankSlipAddressSheet3 = bankSlipActivity.bottomSheet;
                if (bankSlipAddressSheet3 != null) {
                    bankSlipAddressSheet3.setFormData(bankSlipActivity.address);
                    BankSlipAddressSheet bankSlipAddressSheet4 = bankSlipActivity.bottomSheet;
                    if (bankSlipAddressSheet4 != null) {
                        bankSlipAddressSheet4.focusFirstInvalid();
                        bankSlipAddressSheet4.updateSubmitState();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
