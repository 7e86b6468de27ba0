package app.listeners2;

import android.view.View;

import br.com.dormerix.zonaazul.activity.ProductListActivity;

/**
 * Handles click actions on the product list: 0 help, 1 the location warning card, 2 close, any
 * other value the pending order banner.
 */
public final class ProductListClickListener implements View.OnClickListener {

    public final int action;
    public final ProductListActivity activity;

    public ProductListClickListener(ProductListActivity productListActivity, int action) {
        this.action = action;
        this.activity = productListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProductListActivity productListActivity = this.activity;
                String str = productListActivity.requestType;
                // Help: a PRODUCTS list opens the PUBLIC_PARKING help; any other or null list type
                // opens PAYMENT.
                productListActivity.openHelpCenter(str != null && str.equals("PRODUCTS") ? "PUBLIC_PARKING" : "PAYMENT", null);
                return;
            case 1:
                ProductListActivity productListActivity2 = this.activity;
                int initFlag = ProductListActivity.ZERO_VALUE;
                // The warning card shows while location permission is missing: it asks for it.
                productListActivity2.requestLocationPermissions();
                return;
            case 2:
                ProductListActivity productListActivity3 = this.activity;
                int initFlag2 = ProductListActivity.ZERO_VALUE;
                productListActivity3.onBackPressed();
                return;
            default:
                ProductListActivity productListActivity4 = this.activity;
                int initFlag3 = ProductListActivity.ZERO_VALUE;
                // The pending order banner opens that order.
                productListActivity4.openPendingOrder();
                return;
        }
    }
}
