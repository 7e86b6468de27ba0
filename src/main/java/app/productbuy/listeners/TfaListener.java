/*
 * Feeds a two-factor code field in the product purchase dialog. Each text change overwrites the
 * "tfa" extra on the dialog's intent, and confirming triggers payment confirmation.
 */
package app.productbuy.listeners;

import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog;

import app.ui.components.TextCallbacks;

public final class TfaListener implements TextCallbacks {

    public final ProductBuyDialog dialog;

    public TfaListener(ProductBuyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onText(String value) {
        // Throws NullPointerException on a null value before anything is stored.
        value.getClass();
        dialog.getIntent().putExtra("tfa", value);
    }

    @Override
    public void onConfirm() {
        // Relies on the last code already written into the intent by onText.
        dialog.confirmPayment(false);
    }
}
