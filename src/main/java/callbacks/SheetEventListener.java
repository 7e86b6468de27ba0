/*
 * The sheet reports through two callbacks on the stored ProductListActivity: the confirm choice
 * picks a payment route, and a tapped link is parsed and opened.
 */
package callbacks;

import android.net.Uri;

import app.compose.util.ComposeHelpers;
import app.sheet.PromotionEventListener;
import br.com.dormerix.zonaazul.activity.ProductListActivity;
import br.com.dormerix.zonaazul.model.PaymentTypeItem;

/**
 * The Google Pay promotion sheet of ProductListActivity (kind 23): accepting it picks the selected product with
 * credit through Google Pay in the payment method screen (request 303); declining buys the product with its
 * preferred method; the sheet's link opens outside the app.
 */
public final class SheetEventListener implements PromotionEventListener {
    public final ProductListActivity activity;
    public final int kind;

    public SheetEventListener(ProductListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfirmStateChanged(boolean confirmed) {
        if (confirmed) {
            // Passes a fixed credit payment item for the selected product; request code 303 tags
            // the result that comes back.
            activity.startPaymentMethodSelection(activity.selectedProduct,
                    new PaymentTypeItem("CREDIT", "GOOGLEPAY", true, true), 303);
        } else {
            activity.buyPreferredProduct();
        }
    }

    @Override
    public void onLinkSelected(String url) {
        // Uri.parse does not validate its input, so any string is passed on to openUrl.
        ComposeHelpers.openUrl(activity, Uri.parse(url));
    }
}
