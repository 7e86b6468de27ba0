package app.listeners2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.cache.ThemeUtils;
import app.listeners.ItemLongClickListener;
import app.listeners.HeaderItem;
import app.listeners.ItemClickListener;
import app.sheet.PromotionBottomSheet;
import app.sheet.SheetListener;
import app.ui.components.DismissListener;
import app.util2.AppUtils;
import app.util2.Refreshable;
import app.util2.DelayedTasks;

import br.com.dormerix.zonaazul.activity.BalanceValueActivity;
import br.com.dormerix.zonaazul.activity.ProductListActivity;
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity;
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog;
import br.com.dormerix.zonaazul.model.Product;
import br.com.dormerix.zonaazul.model.ProductList;
import br.com.dormerix.zonaazul.model.ProductType;
import br.com.dormerix.zonaazul.model.promotion.BottomSheet;

import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

/**
 * One class serves several callback roles. The index chooses the behaviour of onItemClick and
 * onDismiss, while onFooterClick and refresh do the same thing for every index.
 */
public final class ProductListCallbacks implements DismissListener, ItemClickListener, ItemLongClickListener, SheetListener, Refreshable {
    public final int index;
    public final ProductListActivity activity;

    public ProductListCallbacks(ProductListActivity productListActivity, int i) {
        this.index = i;
        this.activity = productListActivity;
    }

    @Override
    public void onFooterClick(View view, HeaderItem headerItem, int i) {
        ProductListActivity productListActivity = this.activity;
        String str = productListActivity.paymentType;
        // For the BALANCE payment type the footer opens the balance-value screen for result 121,
        // and the 0, 0 transition turns off the animation.
        if (str != null && str.equals("BALANCE")) {
            productListActivity.startActivityForResult(new Intent(productListActivity, (Class<?>) BalanceValueActivity.class), 121);
            productListActivity.overridePendingTransition(0, 0);
            return;
        }
        // The redeem code screen opens with no code; its result (340) comes back as a redemption.
        DelayedTasks.postDelayed(productListActivity, () -> {
            productListActivity.startActivityForResult(new Intent(productListActivity, br.com.dormerix.zonaazul.activity.RedeemCodeActivity.class)
                    .putExtra("SCHEME_LAUNCHER_REDEEM", ""), 340);
            productListActivity.animateSlideFromRight();
        }, 0, false);
    }

    @Override
    public void onItemClick(View view, Object obj, int i) {
        int i2 = this.index;
        ProductListActivity productListActivity = this.activity;
        boolean z = false;
        switch (i2) {
            case 1:
                ProductType productType = (ProductType) obj;
                int i3 = ProductListActivity.ZERO_VALUE;
                // listReady is cleared and the loader shown before the filter is stored and
                // loadProducts is called.
                productListActivity.listReady = false;
                productListActivity.binding.loading.show();
                productListActivity.productTypeFilter = productType.getProductType();
                productListActivity.loadProducts();
                return;
            default:
                Product product = (Product) obj;
                ProductList productList = productListActivity.productList;
                // A banner on the loaded product list blocks buying: the blocked sheet is shown
                // and no product is selected.
                if (productList != null && productList.getBannerMessage() != null) {
                    productListActivity.buyBlockedSheet.setBanner(productListActivity.productList.getBannerMessage());
                    productListActivity.buyBlockedSheet.show();
                    return;
                }
                if (product != null) {
                    Log.i("ORDER>>", "productId: " + product.getId());
                }
                // The selection is stored before branching, so each path below works from the same
                // selectedProduct.
                productListActivity.selectedProduct = product;
                if (productListActivity.corporateMaster) {
                    // A corporate master goes to payment-method selection with CORPORATE and the
                    // item total, for result 303.
                    Intent intent = new Intent(productListActivity, (Class<?>) SelectPaymentMethodActivity.class);
                    intent.putExtra("paymentType", "CORPORATE");
                    intent.putExtra("MARKET_PLACE_ITEM_VALUE", product.getTotal());
                    productListActivity.startActivityForResult(intent, 303);
                    productListActivity.applyEnterTransition();
                    return;
                }
                String str = productListActivity.paymentType;
                // Any payment type other than ORDER, including null, buys straight away with the
                // preferred method.
                if (str == null || !str.equals("ORDER")) {
                    productListActivity.buyPreferredProduct();
                } else {
                    // A null cads count becomes 0. For example, 3 cads, a preferred method and a
                    // total of 12.5 gives trackMetric(3, true, 12.5).
                    int iIntValue = product.getCads() != null ? product.getCads().intValue() : 0;
                    AnalyticsTracker.getInstance(productListActivity).trackMetric(iIntValue,
                            product.getPreferredPaymentMethod() != null ? true : z, product.getTotal().doubleValue());
                    // The check reads the loaded config (promotionBottomSheet) and shows the sheet
                    // view (promotionSheet); the config is set only after refresh has loaded one.
                    if (productListActivity.promotionBottomSheet != null) {
                        productListActivity.promotionSheet.show();
                        return;
                    }
                    productListActivity.buyPreferredProduct();
                }
                return;
        }
    }

    @Override
    public void refresh() {
        int i = ProductListActivity.ZERO_VALUE;
        ProductListActivity productListActivity = this.activity;
        // A theme-specific key is tried first, made of the base key plus the lowercased theme
        // name; if it yields nothing, the plain base key is tried.
        JSONObject jsonConfig = AppUtils.getJsonConfig("gpay_promotion_bottom_sheet_" + ThemeUtils.getThemeName().toLowerCase(Locale.getDefault()));
        if (jsonConfig == null) {
            jsonConfig = AppUtils.getJsonConfig("gpay_promotion_bottom_sheet");
        }
        // A missing or empty config leaves promotionBottomSheet as it was, which is null if no
        // config was ever loaded, so onItemClick then buys directly.
        if (jsonConfig == null || jsonConfig.length() <= 0) {
            return;
        }
        BottomSheet bottomSheet = new Gson().fromJson(jsonConfig.toString(), BottomSheet.class);
        // The parsed config is written to the activity field, the sheet and the sheet's binding,
        // so the check in onItemClick and the sheet that is shown use the same object.
        productListActivity.promotionBottomSheet = bottomSheet;
        PromotionBottomSheet promotionBottomSheet = productListActivity.promotionSheet;
        promotionBottomSheet.bottomSheet = bottomSheet;
        promotionBottomSheet.binding.setBottomSheet(bottomSheet);
    }

    @Override
    public void onDismiss() {
        int i = this.index;
        ProductListActivity productListActivity = this.activity;
        switch (i) {
            case 0:
                // Without routeExtras the dismissal does nothing; with them, ProductBuyDialog
                // opens with those extras for result 235.
                if (productListActivity.routeExtras != null) {
                    Intent intent = new Intent(productListActivity, (Class<?>) ProductBuyDialog.class);
                    intent.putExtras(productListActivity.routeExtras);
                    productListActivity.startActivityForResult(intent, 235);
                    return;
                }
                return;
            default:
                int i2 = ProductListActivity.ZERO_VALUE;
                // The screen finishes first and the exit transition is applied afterwards.
                productListActivity.finish();
                productListActivity.applyExitTransition();
                return;
        }
    }
}
