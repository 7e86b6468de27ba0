/*
 * Handles the payment-cancel validation dialog: kind 0 finishes with RESULT_OK and the dialog's
 * launching intent, while any other kind finishes without setting a result.
 */
package app.productbuy.listeners;

import android.app.Activity;
import android.view.View;

import br.com.dormerix.zonaazul.activity.dialog.ValidatePaymentCancelDialog;

/**
 * Click handler for the payment cancel dialog buttons
 */
public final class ValidatePaymentCancelClickListener implements View.OnClickListener {

    public final int kind;

    public final ValidatePaymentCancelDialog dialog;

    public ValidatePaymentCancelClickListener(ValidatePaymentCancelDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ValidatePaymentCancelDialog activity = this.dialog;
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            }
            default: {
                this.dialog.finish();
                break;
            }
        }
    }
}
