/*
 * Reacts to the user picking a payment profile in the product purchase dialog. It stores the pick
 * on the dialog, then either sends the user to change the payment method or rebuilds the product
 * order. The rebuilt order uses either the chosen profile or the dialog's own product and payment
 * method. The order and method id are then written into the dialog's intent, and the dialog's
 * message and Google Pay visibility are refreshed.
 */
package app.productbuy.listeners;

import android.view.View;

import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog;
import br.com.dormerix.zonaazul.model.Extend;
import br.com.dormerix.zonaazul.model.PaymentProfile;
import br.com.dormerix.zonaazul.model.Product;

import kotlin.text.StringsKt;

import app.ui.components.ItemSelectionListener;

import app.listeners2.BaseActivity;

/**
 * Updates product order on payment method selection event
 */
public final class PaymentProfileSelectListener implements ItemSelectionListener {

    public final ProductBuyDialog dialog;

    /**
     * Quantity and rate are captured at construction and reused unchanged for every order rebuilt
     * by this listener.
     */
    public final int quantity;

    public final float rate;

    public PaymentProfileSelectListener(ProductBuyDialog dialog, int quantity, float rate) {
        this.dialog = dialog;
        this.quantity = quantity;
        this.rate = rate;
    }

    @Override
    public void onItemSelected(View view, br.com.dormerix.zonaazul.model.Comparable item) {
        PaymentProfile profile = (PaymentProfile) item;

        dialog.paymentProfile = profile;

        // The type is matched without regard to case, so "business" also counts; a null profile
        // gives false.
        boolean useProfile = StringsKt.equals(profile != null ? profile.getType() : null, "BUSINESS", true);

        Extend extend = dialog.getExtend();
        Boolean hasFunds = extend != null ? extend.getHasFunds() : null;
        // A hasFunds of true skips the redirect, and null counts as false. Otherwise the redirect
        // happens when no method is chosen, or when the chosen one is unavailable and the profile
        // is not BUSINESS.
        if (!(hasFunds != null && hasFunds) &&
                (dialog.getPaymentMethod() == null || (!dialog.isPaymentMethodAvailable(dialog.getPaymentMethod()) && !useProfile))) {
            dialog.openPaymentMethodChange(false);
        } else {
            Product product = useProfile ? dialog.paymentProfile.getProduct() : dialog.getProduct();

            Long selection = null;

            if (useProfile) {
                // For a BUSINESS profile the profile's own method id is sent, even if the dialog
                // has a different method selected.
                selection = dialog.paymentProfile.getPaymentMethodId();
            } else if (dialog.getPaymentMethod() != null) {
                selection = dialog.getPaymentMethod().getId();
            }

            // The rate is passed as given, and the fourth argument is always null from this
            // listener.
            dialog.setProductOrder(BaseActivity.createProductOrder(product, quantity, rate, null, dialog.getPaymentType()));
            dialog.getIntent().putExtra("productOrder", dialog.getProductOrder());
            dialog.getIntent().putExtra("methodId", selection);

            dialog.applyMessage(null, null);
            dialog.updateGooglePayVisibility();
        }
    }
}
