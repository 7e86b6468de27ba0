/*
 * Dispatches taps on the shared activation screen by a fixed index: opening a pending order, the
 * vehicle sheet or vehicle registration, the product list, activation, the schedule and zone-type
 * sheets, the count setters, or a location permission request. Each branch reads the screen's
 * fields at click time, so the outcome depends on what the screen has loaded, such as the vehicle,
 * the user's funds or the selected zone type. Where a needed sheet or order is null, that branch
 * returns without acting.
 */
package app.listeners2;

import android.view.View;

import app.cache.ActivationMessages;
import app.analytics.AnalyticsTracker;
import app.intercom.AddressZoneOption;
import app.ui.components.ComboSelectorView;
import br.com.dormerix.zonaazul.model.Funds;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.ZoneType;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.jalravo.ftz.R;

/**
 * Click handlers of {@link AbstractActivationActivity}, selected by index.
 */
public final class ActivationOptionsClickListener implements View.OnClickListener {
    public final AbstractActivationActivity screen;
    public final int index;

    public ActivationOptionsClickListener(AbstractActivationActivity screen, int i) {
        this.index = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AbstractActivationActivity abstractActivationActivity = this.screen;
        switch (i) {
            case 0:
                // The pending order is reached through the vehicle and then its activation, and a
                // null at any step means the tap is ignored.
                if (!(abstractActivationActivity.vehicle == null || abstractActivationActivity.vehicle.getActivation() == null || abstractActivationActivity.vehicle.getActivation().getPendingOrder() == null)) {
                    abstractActivationActivity.openPendingOrder(abstractActivationActivity.vehicle.getActivation().getPendingOrder());
                    return;
                }
                return;
            case 1:
                // With a vehicle present, the selection sheet is shown if it was created. With no
                // vehicle, the tap leads to vehicle registration instead.
                if (abstractActivationActivity.vehicle != null) {
                    SelectVehicleBottomSheet selectVehicleBottomSheet = abstractActivationActivity.vehicleSheet;
                    if (selectVehicleBottomSheet != null) {
                        selectVehicleBottomSheet.show();
                        return;
                    }
                    return;
                }
                abstractActivationActivity.openVehicleRegister();
                return;
            case 2:
                User user = abstractActivationActivity.user;
                Funds funds;
                Integer l = null;
                if (user != null && (funds = user.getFunds()) != null) {
                    l = funds.getLastKnownCads();
                }
                // The product list opens only when the last known balance is unknown. A null user,
                // null funds or a null value all lead to opening it, while any known value, even
                // 0, leaves the tap with no effect.
                if (l == null) {
                    abstractActivationActivity.openProductList("ORDER", null, null);
                }
                return;
            case 3:
                User user2 = abstractActivationActivity.user;
                Funds funds2;
                Integer l2 = null;
                if (user2 != null && (funds2 = user2.getFunds()) != null) {
                    l2 = funds2.getLastKnownCads();
                }
                // Same rule as index 2: the product list opens only when no balance value is
                // known.
                if (l2 == null) {
                    abstractActivationActivity.openProductList("ORDER", null, null);
                }
                return;
            case 4:
                abstractActivationActivity.activate();
                return;
            case 5:
                ComboSelectorView comboSelectorView = abstractActivationActivity.scheduleSheet;
                if (comboSelectorView != null) {
                    comboSelectorView.showOn(abstractActivationActivity, abstractActivationActivity.selectedScheduleDate);
                    return;
                }
                return;
            case 6:
                AnalyticsTracker.getInstance(abstractActivationActivity).logSimpleEvent("view_zonetypes");
                AddressZoneOption b = ActivationMessages.getActivationType();
                // The tap is logged in every case, but zone types are shown only when the
                // activation type is present and is not ZoneTypeOnly.
                if (!(b == null || b.equals(AddressZoneOption.ZoneTypeOnly))) {
                    ComboSelectorView comboSelectorView2 = abstractActivationActivity.factorsSheet;
                    if (comboSelectorView2 != null) {
                        // The title is set only when zoneTypeOption is false, and is cleared to
                        // null otherwise. The field and the binding always receive the same value.
                        String string = !abstractActivationActivity.zoneTypeOption ? abstractActivationActivity.getString(R.string.public_parking_activation_zone_type_sheet_title) : null;
                        comboSelectorView2.title = string;
                        comboSelectorView2.binding.setTitle(string);
                    }
                    ComboSelectorView comboSelectorView3 = abstractActivationActivity.factorsSheet;
                    if (comboSelectorView3 != null) {
                        ZoneType zoneType = abstractActivationActivity.userSelectedZoneType;
                        // A zone type the user picked takes precedence. For example, with none
                        // picked, the sheet opens on selectedZoneType.
                        if (zoneType == null) {
                            zoneType = abstractActivationActivity.selectedZoneType;
                        }
                        comboSelectorView3.showOn(abstractActivationActivity, zoneType);
                    }
                }
                return;
            case 7:
                abstractActivationActivity.setSelectedCount(0);
                return;
            case 8:
                abstractActivationActivity.setSelectedCount(1);
                return;
            default:
                // Any index above 8 lands here, and busy is set before the permission request.
                abstractActivationActivity.busy = true;
                abstractActivationActivity.requestLocationPermissions();
                return;
        }
    }
}
