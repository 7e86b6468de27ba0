/*
 * Actions posted for the product list screen, chosen by index. Index 0 shows the blocked sheet
 * with the list's banner, 1 fetches the order, 2 hides the loader, 3 resizes the bottom spacer,
 * and any other index shows the loader.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.ProductListActivity;

public final class ProductListRunnable implements Runnable {
    public final int index;
    public final ProductListActivity activity;

    public ProductListRunnable(ProductListActivity productListActivity, int i) {
        this.index = i;
        this.activity = productListActivity;
    }

    @Override
    public final void run() {
        int i = this.index;
        ProductListActivity productListActivity = this.activity;
        switch (i) {
            case 0:
                // There is no null check here, so productList must already be loaded when index 0
                // runs.
                productListActivity.buyBlockedSheet.setBanner(productListActivity.productList.getBannerMessage());
                productListActivity.buyBlockedSheet.show();
                return;
            case 1:
                // The request type is set before the request, so requestData fetches the order.
                productListActivity.requestType = "FETCH_ORDER";
                productListActivity.requestData(false);
                return;
            case 2:
                productListActivity.binding.loading.hide();
                return;
            case 3:
                // getMeasuredHeight is 0 until the bottom container has been measured, so this
                // step only gives a real height after a layout pass. Giving the spacer that height
                // keeps the list end clear of the container.
                productListActivity.binding.bottomSpacer.getLayoutParams().height = productListActivity.binding.bottomContainer.getMeasuredHeight();
                // Changing layout params alone does not re-layout the view, so requestLayout
                // applies the new height.
                productListActivity.binding.bottomSpacer.requestLayout();
                return;
            default:
                productListActivity.binding.loading.show();
                return;
        }
    }
}
