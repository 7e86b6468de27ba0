/*
 * Acts as three callbacks for the activation screen, all writing into its shared selection state.
 * Item clicks pick a zone type or a pricing factor option. Item selections pick a schedule date or
 * a zone type, depending on the action code. Refresh loads the promotion bottom sheet config. Zone
 * type and schedule choices set a pending refresh flag before calling the activity's select
 * method, and clicks and zone type selections are logged to analytics.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.cache.ThemeUtils;
import app.listeners.ItemClickListener;
import app.sheet.PromotionBottomSheet;
import app.ui.components.ItemSelectionListener;
import app.util2.AppUtils;
import app.util2.Refreshable;
import br.com.dormerix.zonaazul.model.ScheduleDate;
import br.com.dormerix.zonaazul.model.ZoneType;
import br.com.dormerix.zonaazul.model.promotion.BottomSheet;

import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public final class ParkingOptionsCallback implements Refreshable, ItemSelectionListener, ItemClickListener {
    public final int action;
    public final AbstractActivationActivity activity;

    public ParkingOptionsCallback(AbstractActivationActivity activationActivity, int i) {
        this.action = i;
        this.activity = activationActivity;
    }

    @Override // app.listeners.ItemClickListener
    public void onItemClick(View view, Object obj, int i) {
        ZoneType zoneType = (ZoneType) obj;
        // In zone-type-only mode, a click takes the same path as a zone type selection. Otherwise
        // it records the option and position, redraws the factor list when its adapter exists, and
        // calls updateActionState.
        if (this.activity.zoneTypeOnly) {
            this.activity.pendingRefresh = true;
            this.activity.userSelectedZoneType = zoneType;
            this.activity.selectZoneType(zoneType);
        } else {
            this.activity.selectedOption = zoneType;
            this.activity.getBinding().setSelectedPosition(i);
            androidx.recyclerview.widget.g1_2 adapter = this.activity.factorsAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            this.activity.updateActionState();
        }
        Bundle bundle = new Bundle();
        // String.valueOf turns a null zone type or a null factor into the text "null" instead of
        // throwing.
        bundle.putString("option", String.valueOf(zoneType != null ? zoneType.getFactor() : null));
        AnalyticsTracker.getInstance(this.activity).logEvent(bundle, "select_option");
    }

    @Override // app.util2.Refreshable
    public void refresh() {
        String region = ThemeUtils.getRegion().toLowerCase(Locale.getDefault());
        JSONObject jsonConfig = AppUtils.getJsonConfig("gpay_promotion_bottom_sheet_" + region);
        if (jsonConfig == null) {
            jsonConfig = AppUtils.getJsonConfig("gpay_promotion_bottom_sheet");
        }
        // An empty object is ignored. Otherwise the parsed sheet is kept on the activity and, if
        // the confirm sheet already exists, also pushed into it and its binding so it shows at
        // once.
        if (jsonConfig != null) {
            if (jsonConfig.length() > 0) {
                BottomSheet sheet = new Gson().fromJson(jsonConfig.toString(), BottomSheet.class);
                this.activity.promotionSheet = sheet;
                PromotionBottomSheet promotionBottomSheet = this.activity.confirmSheet;
                if (promotionBottomSheet != null) {
                    promotionBottomSheet.bottomSheet = sheet;
                    promotionBottomSheet.binding.setBottomSheet(sheet);
                }
            }
        }
    }

    @Override // app.ui.components.ItemSelectionListener
    public void onItemSelected(View view, br.com.dormerix.zonaazul.model.Comparable comparable) {
        // Action 1 treats the item as a zone type, and every other code treats it as a schedule
        // date. The code chosen at construction must therefore match the list this listener is
        // attached to.
        switch (this.action) {
            default: {
                this.activity.pendingScheduleRefresh = true;
                this.activity.selectSchedule((ScheduleDate) comparable);
                break;
            }
            case 1: {
                ZoneType zoneType = (ZoneType) comparable;
                Bundle bundle = new Bundle();
                bundle.putString("zonetype", zoneType.getName());
                AnalyticsTracker.getInstance(this.activity).logEvent(bundle, "select_zonetype");
                this.activity.pendingRefresh = true;
                this.activity.userSelectedZoneType = zoneType;
                this.activity.selectZoneType(zoneType);
                break;
            }
        }
    }
}
