/*
 * Home screen callbacks for a BaseMainActivity, serving as city selection listener, view-ready
 * callback, swipe-refresh listener and refreshable. onViewReady walks a location chain: ask for
 * permission, then open the system location settings, then lazily create the activity's Geocoder
 * and request a location. A pull-to-refresh posts MainRunnable kind 1 after 1500 ms, while
 * refresh() requests the dashboard at once. onItemSelected branches on kind: 0 handles cityCombo,
 * with a forced-city flag, a confirm button and a fallback sheet, and any other kind switches
 * straight to the picked city and animates userCityCombo.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import br.com.dormerix.zonaazul.model.City;
import br.com.dormerix.zonaazul.model.CityRepo;
import br.com.jalravo.ftz.R;

import java.util.List;

import app.databinding.AppFlags;
import app.factory.LocationCallbackAdapter;
import app.ui.components.BottomSheetView;
import app.ui.components.ComboSelectorView;
import app.ui.components.ItemSelectionListener;
import app.ui.components.ViewCallback;
import app.util2.DeviceCapabilities;
import app.util2.DelayedTasks;
import app.util2.Refreshable;
import location.Geocoder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final /* synthetic */ class HomeCallbacks implements ItemSelectionListener, ViewCallback, SwipeRefreshLayout.OnRefreshListener, Refreshable {
    /**
     * Only onItemSelected reads kind; the other three callbacks behave the same for every kind.
     */
    public final /* synthetic */ int kind;
    public final BaseMainActivity home;

    public /* synthetic */ HomeCallbacks(BaseMainActivity home, int kind) {
        this.kind = kind;
        this.home = home;
    }

    @Override
    public void onViewReady(View view) {
        BaseMainActivity baseMainActivity = this.home;
        // Each step ends the chain. Without permission the handler only asks for it, and with
        // location off it only opens settings with request code 141, so a location is requested
        // only when both checks pass.
        if (!DeviceCapabilities.hasLocationPermission(baseMainActivity)) {
            baseMainActivity.requestLocationPermissions();
        } else if (!DeviceCapabilities.isLocationEnabled(baseMainActivity)) {
            baseMainActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 141);
        } else {
            // The Geocoder is created once and kept in messageManager, and the null check after
            // creation covers create returning null.
            if (baseMainActivity.messageManager == null) {
                baseMainActivity.messageManager = Geocoder.create(baseMainActivity);
            }
            Geocoder geocoder = baseMainActivity.messageManager;
            if (geocoder != null) {
                // Results come back through a LocationCallbackAdapter of kind 1 bound to this
                // activity.
                geocoder.requestLocation(new LocationCallbackAdapter(baseMainActivity, 1), false);
            }
        }
    }

    @Override
    public void onRefresh() {
        BaseMainActivity baseMainActivity = this.home;
        // The returned handle is not kept, so this class cannot cancel the 1500 ms post.
        DelayedTasks.postDelayed(baseMainActivity, new MainRunnable(baseMainActivity, 1), 1500L, false);
    }

    @Override
    public void refresh() {
        this.home.requestDashboard();
    }

    @Override
    public void onItemSelected(View view, br.com.dormerix.zonaazul.model.Comparable comparable) {
        int i = this.kind;
        BaseMainActivity baseMainActivity = this.home;
        // A null comparable becomes a null city; case 0 handles it, and the default branch passes
        // it straight to switchCity.
        City city = (City) comparable;
        switch (i) {
            case 0:
                // With the flag set, the picked city is ignored and the repo's current index is
                // applied instead, so index 2 applies list.get(2); a null list leads to
                // switchCity(null).
                if (AppFlags.forceCurrentCity.get()) {
                    CityRepo cityRepo = CityRepo.INSTANCE;
                    List<City> list = cityRepo.getList();
                    baseMainActivity.switchCity(list != null ? list.get(cityRepo.getCurrentCity()) : null);
                    return;
                } else if (view == null || view.getId() != R.id.confirm) {
                    // Any selection not made through the confirm button, or made with no view,
                    // only schedules MainRunnable kind 2 after 300 ms.
                    DelayedTasks.postDelayed(baseMainActivity, new MainRunnable(baseMainActivity, 2), 300L, false);
                    return;
                } else if (city != null) {
                    // Confirm with a city switches to it and animates cityCombo. Confirm without a
                    // city reopens the bottom sheet with the current city list state value.
                    baseMainActivity.switchCity(city);
                    ComboSelectorView comboSelectorView = baseMainActivity.cityCombo;
                    if (comboSelectorView != null) {
                        comboSelectorView.animateIn(true);
                        return;
                    }
                    return;
                } else {
                    BottomSheetView bottomSheetView = baseMainActivity.bottomSheetView;
                    if (bottomSheetView != null) {
                        bottomSheetView.show(baseMainActivity.getCityListState().getValue());
                        return;
                    }
                    return;
                }
            default:
                baseMainActivity.switchCity(city);
                ComboSelectorView comboSelectorView2 = baseMainActivity.userCityCombo;
                if (comboSelectorView2 != null) {
                    comboSelectorView2.animateIn(true);
                    return;
                }
                return;
        }
    }
}
