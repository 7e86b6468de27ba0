/*
 * Deferred handler for a BottomSheetView that offers a city change; both modes close the sheet at
 * the end. Before that, when the sheet has a listener, its city and location go to the main
 * activity reached through the listener. That listener must be a DashboardRepository whose target
 * is a BaseMainActivity. Mode 0 always switches city, while other modes switch only when
 * ThemeUtils.getCurrent() returns null.
 */
package app.ui.components;

import android.location.Location;

import app.cache.ThemeUtils;
import app.listeners2.BaseMainActivity;
import br.com.dormerix.zonaazul.model.City;
import app.callback.DashboardRepository;

public final class LocationUpdateTask implements Runnable {

    public final BottomSheetView owner;
    public final int mode;

    public LocationUpdateTask(final BottomSheetView owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        BottomSheetView savedView;
        switch (mode) {
            case 0:
                savedView = owner;
                if (savedView.listener != null) {
                    City city = savedView.city;
                    Location location = savedView.location;
                    // Throws ClassCastException if the listener or its target is of another type.
                    BaseMainActivity activity = (BaseMainActivity) ((DashboardRepository) savedView.listener).target;
                    activity.lastLocation = location;
                    activity.switchCity(city);
                }
                // close is called whether or not a listener is set.
                savedView.close();
                break;
            default:
                savedView = owner;
                if (savedView.listener != null) {
                    City city = savedView.city;
                    Location location = savedView.location;
                    DashboardRepository repository = (DashboardRepository) savedView.listener;
                    if (ThemeUtils.getCurrent() == null) {
                        BaseMainActivity activity = (BaseMainActivity) repository.target;
                        activity.lastLocation = location;
                        activity.switchCity(city);
                    }
                }
                savedView.close();
        }
    }
}
