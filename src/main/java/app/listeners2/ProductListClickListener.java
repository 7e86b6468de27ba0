package app.listeners2;

import android.view.View;

import br.com.dormerix.zonaazul.activity.ProductListActivity;

/**
 * Handles click actions on the product list: 0 opens the product flow, 1 opens filters, 2 and any
 * other value close.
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
                String str = productListActivity.listType;
                // A PRODUCTS list opens the flow as PUBLIC_PARKING; any other or null list type
                // opens PAYMENT.
                productListActivity.openProductFlow(str != null && str.equals("PRODUCTS") ? "PUBLIC_PARKING" : "PAYMENT", null);
                return;
            case 1:
                ProductListActivity productListActivity2 = this.activity;
                int initFlag = ProductListActivity.STATIC_INIT;
                productListActivity2.openFilters();
                return;
            case 2:
                ProductListActivity productListActivity3 = this.activity;
                int initFlag2 = ProductListActivity.STATIC_INIT;
                productListActivity3.onCloseClicked();
                return;
            default:
                ProductListActivity productListActivity4 = this.activity;
                int initFlag3 = ProductListActivity.STATIC_INIT;
                productListActivity4.onCloseClicked();
                return;
        }
    }
}
