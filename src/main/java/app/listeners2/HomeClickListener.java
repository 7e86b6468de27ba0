/*
 * Click handler for the home screen's buttons, with one switch case per kind. Kind 0 shares the
 * built share message, 1 shows a city selector, 2 handles the vehicle selector, 3 opens the
 * suspended-account history, 4 opens the support centre with a shared-element transition, 5
 * toggles the navigation drawer, and any other kind closes the drawer and launches the USER_EDIT
 * flow. Kinds 2 and 5 need a signed-in user: with currentUser null they clear the
 * DASHBOARD_ID_TRACKING preference and show the social account picker instead. Analytics bundles
 * carry the current vehicle's plate and city name, each null when that object is missing.
 */
package app.listeners2;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import br.com.dormerix.zonaazul.activity.SupportCenterActivity;
import br.com.dormerix.zonaazul.activity.SuspendedAccountHistoryActivity;
import br.com.dormerix.zonaazul.model.City;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.jalravo.ftz.R;

import app.analytics.AnalyticsTracker;
import app.cache.ActivationMessages;
import app.ui.components.BottomSheetView;
import app.ui.components.ComboSelectorView;
import app.util2.AppUtils;
import booking.ui.CommonUtils;
import app.navigation2.FlowLauncher;

public final /* synthetic */ class HomeClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final BaseMainActivity home;

    public /* synthetic */ HomeClickListener(BaseMainActivity home, int kind) {
        this.kind = kind;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The share starts before logging, and the event carries only the plate, which is
                // null without a vehicle.
                this.home.shareReferralText("Compartilhe", BaseActivity.buildShareMessage(), false);
                Vehicle vehicle = this.home.currentVehicle;
                AnalyticsTracker.getInstance(this.home).logEvent(CommonUtils.createStringBundle("registration_plate", vehicle != null ? vehicle.getRegistrationPlate() : null), "home_share_app");
                return;
            case 1:
                // With the selector disabled nothing is shown, but the home_city_selection event
                // below is still logged.
                if (ActivationMessages.isCitySelectorEnabled()) {
                    AnalyticsTracker.getInstance(this.home).trackEvent(AnalyticsTracker.screenName(null, R.string.screen_home, this.home), "home-buttons", "click", "city-selector", null, false);
                    // Combo mode shows userCityCombo with the current city; otherwise the bottom
                    // sheet shows the current city list state value. A null view of either kind
                    // just skips showing.
                    if (ActivationMessages.isComboSelector()) {
                        ComboSelectorView comboSelectorView = this.home.userCityCombo;
                        if (comboSelectorView != null) {
                            comboSelectorView.showOn(this.home, this.home.currentCity);
                        }
                    } else {
                        BottomSheetView bottomSheetView = this.home.bottomSheetView;
                        if (bottomSheetView != null) {
                            bottomSheetView.show(this.home.getCityListState().getValue());
                        }
                    }
                }
                Vehicle vehicle3 = this.home.currentVehicle;
                String registrationPlate = vehicle3 != null ? vehicle3.getRegistrationPlate() : null;
                City city = this.home.currentCity;
                String city2 = city != null ? city.getCity() : null;
                Bundle bundle = new Bundle();
                bundle.putString("event_parameter_1", city2);
                bundle.putString("registration_plate", registrationPlate);
                AnalyticsTracker.getInstance(this.home).logEvent(bundle, "home_city_selection");
                return;
            case 2:
                AnalyticsTracker.getInstance(this.home).trackEvent(AnalyticsTracker.screenName(null, R.string.screen_home, this.home), "home-buttons", "click", "car-selector", null, false);
                // Without a user, neither the vehicle sheet nor the home_vehicle_selection event
                // happens; only the trackEvent above has been sent.
                if (this.home.currentUser == null) {
                    AppUtils.putPrefString(this.home, "PREFS_UTILS", "DASHBOARD_ID_TRACKING", null);
                    this.home.showSocialAccountPicker();
                } else {
                    // With a vehicle the selection sheet opens, and with none the registration
                    // screen opens. The event is logged in both cases, with a null plate in the
                    // second.
                    if (this.home.currentVehicle != null) {
                        SelectVehicleBottomSheet selectVehicleBottomSheet = this.home.vehicleSheet;
                        if (selectVehicleBottomSheet != null) {
                            selectVehicleBottomSheet.show();
                        }
                    } else {
                        this.home.openVehicleRegister();
                    }
                    Vehicle vehicle4 = this.home.currentVehicle;
                    String registrationPlate2 = vehicle4 != null ? vehicle4.getRegistrationPlate() : null;
                    City city3 = this.home.currentCity;
                    String city4 = city3 != null ? city3.getCity() : null;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("event_parameter_1", city4);
                    bundle2.putString("registration_plate", registrationPlate2);
                    AnalyticsTracker.getInstance(this.home).logEvent(bundle2, "home_vehicle_selection");
                    return;
                }
                return;
            case 3:
                // Starts the history screen for a result with request code 0, then applies the
                // slide-from-right transition.
                this.home.startActivityForResult(new Intent(this.home, SuspendedAccountHistoryActivity.class), 0);
                this.home.animateSlideFromRight();
                return;
            case 4:
                // The clicked view becomes the shared element named shared_fab_transition, so the
                // support screen needs a view with that transition name for the animation to pair
                // up.
                this.home.startActivity(new Intent(this.home, SupportCenterActivity.class).putExtra("supportCenter", this.home.supportCenter), ActivityOptions.makeSceneTransitionAnimation(this.home, view, "shared_fab_transition").toBundle());
                return;
            case 5:
                if (this.home.currentUser == null) {
                    AppUtils.putPrefString(this.home, "PREFS_UTILS", "DASHBOARD_ID_TRACKING", null);
                    this.home.showSocialAccountPicker();
                } else {
                    // syncState refreshes the toggle's indicator from the drawer's current state
                    // before the open check.
                    ActionBarDrawerToggle drawerToggle = this.home.drawerToggle;
                    if (drawerToggle != null) {
                        drawerToggle.syncState();
                    }
                    DrawerLayout drawerLayout = this.home.drawerLayout;
                    // A missing drawerLayout counts as closed, but opening is then skipped as
                    // well, so the click does nothing beyond syncState.
                    boolean drawerOpen = drawerLayout != null && drawerLayout.isDrawerOpen(8388611);
                    if (!drawerOpen) {
                        DrawerLayout drawerLayout2 = this.home.drawerLayout;
                        if (drawerLayout2 != null) {
                            drawerLayout2.openDrawer(8388611);
                            return;
                        }
                        return;
                    }
                    DrawerLayout drawerLayout3 = this.home.drawerLayout;
                    if (drawerLayout3 != null) {
                        drawerLayout3.closeDrawers();
                        return;
                    }
                    return;
                }
                return;
            default:
                // The drawer is closed before the flow starts, and a missing drawer does not stop
                // the launch.
                DrawerLayout drawerLayout4 = this.home.drawerLayout;
                if (drawerLayout4 != null) {
                    drawerLayout4.closeDrawers();
                }
                new FlowLauncher(this.home, "USER_EDIT").launch(-1);
                return;
        }
    }
}
