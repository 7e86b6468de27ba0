/*
 * Shows recharging points on a ClusterMapActivity map. onCreate sets the toolbar, tag and cluster
 * icon fields before super.onCreate runs. Searches are posted only in MAP mode: fetchPinMarkers
 * records the location, switches to MAP and posts a BusinessCardHolder. PlanListEvent or
 * BusinessCardListFailure answers are handled only when their request is that holder.
 * bindViewModel resets the mode to LIST, in which no search is posted.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import br.com.dormerix.zonaazul.model.BusinessCardBody;
import br.com.jalravo.ftz.R;

import app.events.BusinessCardHolder;
import app.events.PlanListEvent;
import app.events.BusinessCardListFailure;
import app.cache.VehicleRepository;
import app.intercom.IntercomHelper;
import app.listeners2.ClusterMapActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
public final class ElectricRechargingPointsActivity extends ClusterMapActivity {

    /**
     * Most recent search request; responses are matched to it by identity, so answers to earlier
     * searches are ignored.
     */
    public BusinessCardHolder pendingGarageSearch;

    @Override
    public final void onLocationRefreshed(boolean refresh) {

        if (refresh) {
            this.binding.loadingView.show();
        }

        if (this.mode != null && this.mode.equals("MAP")) {

            // pendingLocation, set by fetchPinMarkers, takes precedence over lastLocation; one of
            // them must be non-null here.
            Location location = this.pendingLocation;
            if (location == null) {
                location = this.lastLocation;
            }
            double lat = location.getLatitude();

            location = this.pendingLocation;
            if (location == null) {
                location = this.lastLocation;
            }
            double lng = location.getLongitude();

            // The request carries the chosen latitude and longitude and the current pageCount.
            BusinessCardBody bodyReq = new BusinessCardBody(
                    "ESTAPAR",
                    null,
                    "ESTAPAR",
                    lat,
                    lng,
                    1000.0f,
                    100,
                    this.pageCount,
                    null
            );

            this.pendingGarageSearch = new BusinessCardHolder(bodyReq);
            EventBus.getDefault().post(this.pendingGarageSearch);
        }

    }

    @Override
    public final int getGpsDialogMessageRes() {
        return R.string.gps_find_garage_message;
    }

    @Override
    public final void bindViewModel() {
        mode = "LIST";
        // In LIST mode this call posts nothing; it only shows the loader when pageCount is 0.
        onLocationRefreshed(pageCount == 0);
    }

    @Override
    public final void fetchPinMarkers(Location location) {

        this.pendingLocation = location;
        this.mode = "MAP";
        // Passing false means no loader is shown for a map pin fetch.
        this.onLocationRefreshed(false);
        super.fetchPinMarkers(location);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        this.toolbarTitle = this.getString(R.string.electric_recharging_points_title);
        this.subtitle = "ZLETRIC";
        this.toolbarVisible = false;
        this.defaultTitle = "PARKING_GARAGES";

        this.clusterIconRes = R.drawable.ic_pin_cluster_parking_garages;
        this.automakerIconRes = R.drawable.ic_pin_cluster_parking_garages;

        Intent intent = this.getIntent();
        String msg = null;
        if (intent != null) {
            // The screen tag comes from the trackingScreenName entry of a routeNotification
            // bundle; without it, logTag stays null.
            Bundle extras = intent.getBundleExtra("routeNotification");
            if (extras != null) {
                Object screenName = extras.get("trackingScreenName");
                if (screenName != null) {
                    msg = screenName.toString();
                }
            }
        }
        this.logTag = msg;

        if (this.currentUser == null) {
            this.currentUser = VehicleRepository.getUser();
        }
        IntercomHelper.updateUser("ZLETRIC", this.currentUser);
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public final void onEvent(PlanListEvent event) {

        if (event.request == this.pendingGarageSearch) {
            // Existing markers are cleared before the new clusters are drawn, so pins from an
            // earlier search do not remain.
            this.clearMarkers();
            onClusterEvent(event.items);
            this.pinsLoaded = true;
        }
    }

    @Subscribe
    public final void onEvent(BusinessCardListFailure event) {

        if (event.request == this.pendingGarageSearch) {
            // Markers are cleared on failure too, before the error is handled.
            this.clearMarkers();
            handleRequestError(event);
        }
    }

}
