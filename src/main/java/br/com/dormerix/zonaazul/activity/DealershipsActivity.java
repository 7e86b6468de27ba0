/*
 * Lists dealerships of one vehicle brand through BusinessCardRequest events, either as pages of
 * cards around the user's position or as map pins around the map position. The brand starts as the
 * selected vehicle's brand. Without one, DealershipsBrandActivity opens so the user can pick one,
 * and cancelling it while no brand is set closes the screen. Replies are matched by identity to
 * listRequest or mapRequest, so replies to replaced requests are ignored.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import br.com.dormerix.zonaazul.model.Automaker;
import br.com.dormerix.zonaazul.model.BusinessCardBody;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

import app.events.DealershipListEvent;
import app.events.DealershipListFailure;
import app.events.BusinessCardRequest;

import app.analytics.AnalyticsTracker;

import java.util.List;

import app.listeners2.ClusterMapActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.cache.VehicleRepository;

public class DealershipsActivity extends ClusterMapActivity {

    public String brandId;
    public Automaker selectedBrand;
    public BusinessCardRequest listRequest;
    public BusinessCardRequest mapRequest;

    @Override
    public final void onLocationRefreshed(boolean emptyList) {

        if (mode == null) return;

        if (emptyList) {
            binding.loadingView.show();
        }

        if (mode.equals("LIST")) {

            double startLat = (pendingLocation == null ? lastLocation : pendingLocation).getLatitude();
            double startLng = (pendingLocation == null ? lastLocation : pendingLocation).getLongitude();
            BusinessCardBody body = new BusinessCardBody(brandId, startLat, startLng, 1000.0F, 100, pageCount, 20);

            listRequest = new BusinessCardRequest(body);
            EventBus.getDefault().post(listRequest);

        } else if (mode.equals("MAP") && fallbackLocation != null) {

            double centerLat = fallbackLocation.getLatitude();
            double centerLng = fallbackLocation.getLongitude();

            BusinessCardBody body = new BusinessCardBody(brandId, centerLat, centerLng, pinsLoaded ? zoomLevel : 300.0F, !pinsLoaded ? null : 100, 0, !pinsLoaded ? 5 : 100);

            mapRequest = new BusinessCardRequest(body);
            EventBus.getDefault().post(mapRequest);
        }
    }

    @Override
    public final int getGpsDialogMessageRes() {
        return R.string.gps_dealership_message;
    }

    @Override
    public final void bindViewModel() {
        if (brandId != null) {
            mode = "LIST";
            onLocationRefreshed(pageCount == 0);
        } else {
            onMapCleared();
        }
    }

    @Override
    public final void fetchPinMarkers(Location location) {

        this.fallbackLocation = location;

        if (location != null) {
            if (brandId != null) {
                mode = "MAP";
                onLocationRefreshed(false);
            } else {
                onMapCleared();
            }
        }

        super.fetchPinMarkers(location);
    }

    @Override
    public final void onMapCleared() {
        // Request code 376 ties the brand picker to onActivityResult, where the result's
        // userLocation replaces pendingLocation and the chosen brand is applied.
        Intent intent = new Intent(this, DealershipsBrandActivity.class);
        intent.putExtra("userLocation", pendingLocation);
        startActivityForResult(intent, 376);
        animateSlideFromTop();
    }

    @Override
    public final void onSearchReset(Boolean isTextChanged) {
        if (!isTextChanged && selectedBrand != null) {
            brandId = selectedBrand.getName();
            cardSelectionLabel = selectedBrand.getImageUrl() != null ? selectedBrand.getImageUrl() : null;
        }

        super.onSearchReset(isTextChanged);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 376) {
            if (resultCode == RESULT_OK) {
                selectedBrand = data.getParcelableExtra("DEALERSHIP_BRAND_EXTRA");
                pendingLocation = data.getParcelableExtra("userLocation");
                onSearchReset(false);

            } else if (brandId == null) {
                finish();
                animateSlideFromLeft();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        toolbarTitle = getString(R.string.dealerships_navigation_title);
        subtitle = "DEALERSHIPS";

        Vehicle selectedVehicle = VehicleRepository.getSelectedVehicle(this);
        brandId = selectedVehicle != null ? selectedVehicle.getBrandId() : null;
        cardSelectionLabel = selectedVehicle != null ? selectedVehicle.getBrandImageUrl() : null;
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_dealership, this);
        defaultTitle = "DEALERSHIP";

        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEvent(DealershipListEvent event) {

        // clearMarkers runs for every list reply before the source check. A list reply adds a page
        // of cards; a map reply draws the pins and sets pinsLoaded, which switches later MAP
        // requests to zoomLevel.
        clearMarkers();

        List list = event.list;
        Object source = event.request;

        if (source == listRequest)
            onCardsPageLoaded(list);

        if (source == mapRequest) {
            onClusterEvent(list);
            pinsLoaded = true;
        }
    }

    @Subscribe
    public void onEvent(DealershipListFailure event) {
        Object source = event.request;
        // Failures for other requests are ignored; a matching one clears the markers and uses the
        // inherited error handling.
        if (source != listRequest && source != mapRequest) {
            return;
        }
        clearMarkers();
        handleRequestError(event);
    }
}
