/*
 * Finishes a confirmation message dialog on click, and kind decides whether the caller gets
 * RESULT_OK along with the dialog's own intent.
 */
package app.productbuy.listeners;

import android.app.Activity;
import android.view.View;

import br.com.dormerix.zonaazul.activity.dialog.ConfirmationMessageDialog;

/**
 * Confirmation button click handlers
 */
public final class ConfirmationClickListener implements View.OnClickListener {

    public final int kind;

    public final ConfirmationMessageDialog dialog;

    public ConfirmationClickListener(ConfirmationMessageDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Kinds 0 and 1 behave the same: both return RESULT_OK with the launching intent.
            case 0: {
                ConfirmationMessageDialog activity = dialog;
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            }
            case 1: {
                ConfirmationMessageDialog activity = dialog;
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            }
            default: {
                // Any other kind finishes without setting a result here, so the caller sees a
                // result set earlier or RESULT_CANCELED by default.
                ConfirmationMessageDialog activity = dialog;
                activity.finish();
                break;
            }
        }
    }
}
