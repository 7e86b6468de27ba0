/*
 * Gas-station locator built on ClusterMapActivity that loads stations either as a paged list or as
 * map pins. Each load posts a GasStationsRequest on the default EventBus and stores it in
 * listRequest or mapRequest. Replies are matched against those fields by reference. The mode field
 * picks which request onLocationRefreshed builds: bindViewModel sets LIST and fetchPinMarkers sets
 * MAP.
 */
package br.com.dormerix.zonaazul.activity.fuel;

import android.location.Location;
import android.os.Bundle;

import app.cache.VehicleRepository;
import app.events.GasStationsRequest;
import app.events.CardFailureEventAlt;
import app.events.GasStationSearchListEvent;
import app.intercom.IntercomHelper;
import app.listeners2.ClusterMapActivity;

import br.com.dormerix.zonaazul.model.BusinessCardBody;
import br.com.jalravo.ftz.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class FuelGasStationLocationActivity extends ClusterMapActivity {
    public GasStationsRequest mapRequest;
    public GasStationsRequest listRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.toolbarTitle = getString(R.string.fuel_storeLocator_navigation_title);
        // The repository user is fetched only if none is set yet, and the result is then passed to
        // IntercomHelper.
        if (this.currentUser == null) this.currentUser = VehicleRepository.getUser();
        IntercomHelper.updateUser("FUEL_STORES", this.currentUser);
        this.subtitle = "FUELING";
        this.defaultTitle = "FUELLING";
        this.clusterIconRes = R.drawable.ic_pin_cluster_lollipop;
        this.automakerIconRes = R.drawable.ic_pin_cluster_lollipop;
        super.onCreate(savedInstanceState);
    }
    @Override
    public final int getGpsDialogMessageRes() {
        return R.string.gps_gas_station_message;
    }
    @Subscribe
    public final void onEvent(GasStationSearchListEvent event) {
        // Markers are cleared for every list event, even one that answers neither current request.
        this.clearMarkers();
        List cards = event.entries;
        // List replies go to onCardsPageLoaded. Map replies feed clustering and set pinsLoaded,
        // which enlarges later map queries.
        if (event.request == this.listRequest) {
            this.onCardsPageLoaded(cards);
        }
        if (event.request == this.mapRequest) {
            this.onClusterEvent(cards);
            this.pinsLoaded = true;
        }
    }
    @Subscribe
    public final void onEvent(CardFailureEventAlt event) {
        // Failures for other or superseded requests return before the markers are cleared.
        if (event.request != this.listRequest && event.request != this.mapRequest) {
            return;
        }
        this.clearMarkers();
        this.handleRequestError(event);
    }
    @Override
    public final void fetchPinMarkers(Location location) {
        // The location is stored first because the MAP branch of onLocationRefreshed reads
        // fallbackLocation.
        this.fallbackLocation = location;
        this.mode = "MAP";
        this.onLocationRefreshed(false);
        super.fetchPinMarkers(location);
    }
    @Override
    public final void onLocationRefreshed(boolean isUserInteraction) {
        double latitude;
        double longitude;
        if (isUserInteraction) {
            this.binding.loadingView.show();
        }
        String str = this.mode;

        // The list query uses radius 1000, size 100, page pageCount and 20 items per page.
        final int CART_RADIUS = 1000;
        if (str != null && str.equals("LIST")) {
            // pendingLocation takes priority, so lastLocation must be set whenever pendingLocation
            // is null.
            latitude = this.pendingLocation == null ? this.lastLocation.getLatitude() : this.pendingLocation.getLatitude();
            longitude = this.pendingLocation == null ? this.lastLocation.getLongitude() : this.pendingLocation.getLongitude();
            BusinessCardBody bodyRequest = new BusinessCardBody(latitude, longitude, (float) CART_RADIUS, 100, this.pageCount, 20);
            this.listRequest = new GasStationsRequest(bodyRequest);
            EventBus.getDefault().post(this.listRequest);
        } else {
            String str2 = this.mode;
            if (str2 != null && str2.equals("MAP")) {
                // Before pins load, the map query is (lat, lng, 300.0, null, 0, 5). Afterwards the
                // distance becomes zoomLevel, with size 100 and 100 items.
                float defaultDistance = 300.0f;
                if (this.pinsLoaded) {
                    defaultDistance = this.zoomLevel;
                }
                Integer size = null;
                if (this.pinsLoaded) {
                    size = 100;
                }
                int itemsPerPage = 5;
                if (this.pinsLoaded) {
                    itemsPerPage = 100;
                }
                BusinessCardBody bodyRequest2 = new BusinessCardBody(this.fallbackLocation.getLatitude(), this.fallbackLocation.getLongitude(), defaultDistance, size, 0, itemsPerPage);
                this.mapRequest = new GasStationsRequest(bodyRequest2);
                EventBus.getDefault().post(this.mapRequest);
            }
        }
    }
    @Override
    public final void bindViewModel() {
        // The loading view is shown only for the first page, when pageCount is 0.
        this.mode = "LIST";
        this.onLocationRefreshed(this.pageCount == 0);
    }
}
