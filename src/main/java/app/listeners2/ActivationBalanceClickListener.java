/*
 * Routes clicks on the activation balance check screen by the action code given at construction.
 * Code 0 opens the product list for an order, code 1 closes the screen, and any other code opens
 * help for the activation detail topic. The listener keeps no state of its own. It reads and
 * clears the activity's resultPending flag.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import br.com.dormerix.zonaazul.activity.ActivationBalanceCheckActivity;
import br.com.dormerix.zonaazul.activity.ProductListActivity;
import br.com.dormerix.zonaazul.model.ActivationFunds;

public final class ActivationBalanceClickListener implements View.OnClickListener {
    public final int action;
    public final ActivationBalanceCheckActivity activity;

    public ActivationBalanceClickListener(ActivationBalanceCheckActivity activationBalanceCheckActivity, int i) {
        this.action = i;
        this.activity = activationBalanceCheckActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String productType = null;
        int i = this.action;
        ActivationBalanceCheckActivity activationBalanceCheckActivity = this.activity;
        switch (i) {
            case 0:
                // The flag is cleared before the product list starts, so a second tap while it
                // opens finds it false and does nothing. With the flag already false, a click has
                // no effect.
                if (activationBalanceCheckActivity.resultPending) {
                    activationBalanceCheckActivity.resultPending = false;
                    Intent intent = new Intent(activationBalanceCheckActivity, ProductListActivity.class);
                    ActivationFunds funds = activationBalanceCheckActivity.funds;
                    if (funds != null) {
                        // productType stays null when no funds are loaded, and that null is still
                        // sent as the extra.
                        productType = funds.getProductType();
                    }
                    intent.putExtra("PRODUCT_TYPE_EXTRA", productType);
                    intent.putExtra("paymentType", "ORDER");
                    // Results from the product list return to the activity under request code 232.
                    activationBalanceCheckActivity.startActivityForResult(intent, 232);
                    activationBalanceCheckActivity.applyOpenTransition();
                    return;
                }
                return;
            case 1:
                activationBalanceCheckActivity.finish();
                return;
            default:
                activationBalanceCheckActivity.openHelp("DETALHE_ATIVACAO", null);
                return;
        }
    }
}
