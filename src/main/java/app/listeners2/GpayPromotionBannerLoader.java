/*
 * On refresh, loads the promotion banner config for the current region and shows it as the main
 * screen's bottom sheet. The lower-cased region-specific key is tried first, and the generic key
 * is used only when that lookup returns null.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.MainActivity;
import br.com.dormerix.zonaazul.model.promotion.BottomSheet;

import app.cache.ThemeUtils;
import app.util2.AppUtils;
import app.util2.Refreshable;

import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public final class GpayPromotionBannerLoader implements Refreshable, app.sheet.MicroInsuranceSheetListener {
    public final MainActivity activity;

    public GpayPromotionBannerLoader(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.util2.Refreshable
    public void refresh() {
        String lowerCase = ThemeUtils.getRegion().toLowerCase(Locale.getDefault());
        JSONObject jsonConfig = AppUtils.getJsonConfig("gpay_promotion_banner_" + lowerCase);
        if (jsonConfig == null) {
            jsonConfig = AppUtils.getJsonConfig("gpay_promotion_banner");
        }
        // An empty JSON object, a sheet without an image, or a missing binding leaves the current
        // banner as it was.
        if (jsonConfig != null && jsonConfig.length() > 0) {
            BottomSheet bottomSheet = new Gson().fromJson(jsonConfig.toString(), BottomSheet.class);
            if ((bottomSheet != null ? bottomSheet.getImage() : null) != null && this.activity.binding != null) {
                this.activity.binding.setBottomSheet(bottomSheet);
            }
        }
    }
}
