/*
 * Closes the billing confirmation dialog with RESULT_OK after putting a "switch" extra into its
 * launching intent; that extra is the opposite of the checked state captured at construction.
 */
package app.productbuy.listeners;

import android.app.Activity;
import android.view.View;

import br.com.dormerix.zonaazul.activity.dialog.ConfirmBillingDialog;

/**
 * Billing switch button click listener
 */
public final class BillingSwitchClickListener implements View.OnClickListener {

    public final ConfirmBillingDialog dialog;

    /**
     * The state of the switch when the listener was built; the click reports its inverse, so true
     * is sent back as false.
     */
    public final boolean checked;

    public BillingSwitchClickListener(ConfirmBillingDialog dialog, boolean checked) {
        this.dialog = dialog;
        this.checked = checked;
    }

    @Override
    public void onClick(View v) {
        dialog.getIntent().putExtra("switch", !checked);
        dialog.setResult(Activity.RESULT_OK, dialog.getIntent());
        dialog.finish();
    }
}
