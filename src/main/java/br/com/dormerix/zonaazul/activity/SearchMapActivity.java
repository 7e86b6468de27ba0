/*
 * Shows a map for choosing a location and, when the activation type requires an address, a list of
 * PrepareLocation entries near that point. onCreate reads the starting location, any preloaded
 * list and the vehicle from the intent, and builds the adapters and click listeners. The map then
 * arrives in onMapReady. Every camera move goes through moveCameraTo, which records
 * searchLocation, the point later returned. The list arrives as ListLoadedEvent or
 * ListFailureEvent, accepted only when its token is searchToken. Typed search results arrive as
 * SearchResultsEvent. finishWithResult closes the screen and packs locations, zoom and list into
 * the launching intent for the caller.
 */
package br.com.dormerix.zonaazul.activity;

import com.google.android.gms.maps.model.MapStyleOptions;
import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AnalyticsTracker;
import animation.BookingListItems;
import binding.MapOverlayBinding;
import binding.SearchMapBinding;
import app.cache.ActivationMessages;
import app.cache.ThemeUtils;
import events.ListLoadedEvent;
import events.ListFailureEvent;
import app.events.ActivationAddressEvent;
import app.factory.LocationCallbackAdapter;
import app.listeners.BalanceGroupAdapter;
import app.ui.components.SearchMapListener;
import app.dispatch.TaskRunnable;
import app.listeners2.BaseActivity;
import app.listeners2.DispatchRunnable;
import app.listeners2.MapCameraListener;
import app.listeners2.SearchMapClickListener;
import ui.SearchMapHandler;
import app.listeners2.SearchMapRunnable;
import app.util2.AppUtils;
import app.util2.CurrencyFormatter;
import app.util2.DelayedTasks;
import app.util2.DeviceCapabilities;

import br.com.dormerix.zonaazul.model.PrepareLocation;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.CustomMapFragment;
import br.com.jalravo.ftz.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.intercom.AddressZoneOption;

import location.Geocoder;
import location.SearchResultsEvent;

public class SearchMapActivity extends BaseActivity implements OnMapReadyCallback, SearchMapListener {

    /**
     * Zero is used as the keyboard-hide flags and as the int argument to several listener
     * constructors.
     */
    public static final int NO_RESULT = 0;
    public BalanceGroupAdapter proximityAdapter;
    public BalanceGroupAdapter searchResultsAdapter;
    public Geocoder locationManager;
    public Vehicle vehicle;
    public MapOverlayBinding mapBinding;
    public GoogleMap googleMap;
    /**
     * Taken from the loaded list when an entry reports getSelected(), and returned in the result.
     */
    public PrepareLocation selectedPrepareLocation;
    /**
     * Read from the intent and returned unchanged, while searchLocation follows the map.
     */
    public Location initialLocation;
    /**
     * Starts equal to initialLocation and is replaced by each moveCameraTo call, so it always
     * holds the last target given to the camera.
     */
    public Location searchLocation;
    public List<PrepareLocation> prepareLocations;
    /**
     * Holds the list that finishWithResult returns. It is set only when the list came from the
     * intent or held a preselected entry.
     */
    public List<PrepareLocation> savedPrepareLocations;
    public Handler handler;
    public String registrationPlate;
    public boolean addressRequired;
    public int selectedIndex;
    /**
     * Compared by reference with each event's token, so list replies meant for other requests are
     * ignored.
     */
    public ActivationAddressEvent searchToken;
    public boolean googleServicesUpToDate;
    public boolean locationRequested;
    public boolean hasPendingLocation;
    public Float pendingAccuracy;
    public String searchQuery;
    public SearchMapBinding binding;
    public HashMap analyticsParams;
    public final SearchMapRunnable retryRunnable = new SearchMapRunnable(this, 7);


    /**
     * On success, the zoom is added only once the map exists, and the list only when it is
     * non-empty, copied into a new ArrayList. Otherwise result code 5 is set only in the
     * address-required flow; in the other flow no result is set before finishing.
     */
    public final void finishWithResult(boolean hasResult) {
        if (hasResult) {
            if (googleMap != null) {
                getIntent().putExtra("MAP_ZOOM_EXTRA", googleMap.getCameraPosition().zoom);
            }
            getIntent().putExtra("LOCATION_EXTRA", initialLocation);
            getIntent().putExtra("SEARCH_LOCATION_EXTRA", searchLocation);
            getIntent().putExtra("SELECTED_PREPARE_LOCATION_EXTRA", selectedPrepareLocation);
            if (savedPrepareLocations != null && savedPrepareLocations.size() > 0) {
                ArrayList<PrepareLocation> locations = new ArrayList<>(savedPrepareLocations);
                getIntent().putExtra("PREPARE_LOCATIONS_EXTRA", locations);
            }
            setResult(RESULT_OK, getIntent());
        } else {
            if (addressRequired) {
                setResult(5);
            }
        }
        finish();
        animateSlideFromLeft();
    }

    /**
     * Does nothing unless an address is required. A null or empty list shows the empty view in
     * place of the proximity list, whatever the value of visible.
     */
    public final void setAddressListVisible(boolean visible) {
        if (addressRequired) {
            boolean hasPrepareLocations = prepareLocations != null && prepareLocations.size() > 0;
            binding.addressListContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            binding.emptyProximityView.setVisibility(hasPrepareLocations ? View.GONE : View.VISIBLE);
            binding.proximityListView.setVisibility(hasPrepareLocations ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Applies the raw dark style in dark mode, sets the minimum zoom to 13 and turns off the
     * built-in zoom and my-location controls in favour of this layout's own buttons. The camera
     * goes first to searchLocation, then to the Geocoder's last location, then to
     * locationManager's last location.
     */
    @Override
    public final void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (ThemeUtils.isDarkMode(this)) {
            this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, br.com.jalravo.ftz.R.raw.map_style_json));
        }
        googleMap.setMyLocationEnabled(false);
        googleMap.setMinZoomPreference(13);
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.setOnCameraIdleListener(new MapCameraListener(this, NO_RESULT));
        googleMap.setOnMapClickListener(new SearchMapHandler(this, 3));

        mapBinding.zoomControls.setVisibility(View.VISIBLE);
        mapBinding.myLocationButton.setVisibility(View.VISIBLE);

        if (DeviceCapabilities.hasLocationPermission(this)) {
            if (searchLocation != null) {
                moveCameraTo(searchLocation);
            } else if (Geocoder.getInstance(this).lastLocation != null) {
                moveCameraTo(Geocoder.getInstance(this).lastLocation);
            } else {
                moveToLastKnownLocation();
            }
        } else if (this.googleMap != null) {
            // permission denied
            mapBinding.locationPrompt.setVisibility(View.VISIBLE);
            // Without permission, the prompt replaces the location content, and the camera still
            // moves to any last known location.
            mapBinding.locationContent.setVisibility(View.GONE);
            moveToLastKnownLocation();
        }
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), NO_RESULT);
    }

    /**
     * Outside the address-required flow this finishes at once with a result. Otherwise it shows
     * loading and posts a TaskRunnable 3000 ms later, carrying the current search point, or three
     * nulls when there is none.
     */
    public final void searchAtCurrentLocation() {
        if (addressRequired) {
            binding.loadingView.show();
            Double searchLat = null;
            Double searchLng = null;
            Float searchAccuracy = null;
            if (searchLocation != null) {
                searchLat = searchLocation.getLatitude();
                searchLng = searchLocation.getLongitude();
                searchAccuracy = searchLocation.getAccuracy();
            }
            Double finalSearchLat = searchLat;
            Double finalSearchLng = searchLng;
            Float finalSearchAccuracy = searchAccuracy;
            DelayedTasks.postDelayed(this, new TaskRunnable(this,finalSearchLat, finalSearchLng, finalSearchAccuracy, 4), 3000, false);
        } else {
            finishWithResult(true);
        }
    }

    /**
     * searchLocation is set at once, while the camera work is posted to the UI thread. A
     * finishWithResult called before the move runs still returns the new target.
     */
    public final void moveCameraTo(Location location) {
        searchLocation = location;
        runOnUiThread(new DispatchRunnable(3, this, location));
    }

    /**
     * With results, the offset animates from 0 to -10 dp; without, from -10 dp to 0. The animation
     * is linear and lasts 350 ms, and BookingListItems applies each value.
     */
    public final void animateSearchBarOffset(boolean hasResults) {
        float topMap;
        if (hasResults) {
            topMap = 0;
        } else {
            topMap = -10;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(AppUtils.dpToPx(topMap), AppUtils.dpToPx(hasResults ? -10 : 0));
        valueAnimator.addUpdateListener(new BookingListItems(this, 9));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(350);
        valueAnimator.start();
    }

    public final void setMapControlsVisible(boolean visible) {
        binding.mapControlButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.mapControls.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The new Location carries only latitude and longitude from the address. A SearchMapRunnable
     * is then posted after the camera move.
     */
    public final void showAddressLocation(Address address) {
        Location location = new Location("");
        location.setLatitude(address.getLatitude());
        location.setLongitude(address.getLongitude());
        moveCameraTo(location);
        runOnUiThread(new SearchMapRunnable(this, 6));
    }

    /**
     * Asks for the device location (its permission first, when missing); the reply moves the map
     * there. locationRequested marks the move as asked for by the user (SearchMapClickListener).
     */
    public final void requestLocationIfNeeded(boolean userAction) {
        if (DeviceCapabilities.hasLocationPermission(this)) {
            locationRequested = userAction;
            Geocoder.getInstance(this).requestLocation(new LocationCallbackAdapter(this, 3), false);
        } else {
            requestLocationPermissions();
        }
    }

    public final void moveToLastKnownLocation() {
        // Does nothing when there is no known location, so the camera stays where it is.
        if (locationManager != null && locationManager.lastLocation != null) {
            moveCameraTo(locationManager.lastLocation);
        }
    }

    /**
     * The footer and list change only in the address-required flow with no list loaded. The
     * loading view is hidden in every case.
     */
    public final void setSearchResultsVisible(boolean visible) {
        if (addressRequired && (prepareLocations == null || prepareLocations.size() == 0)) {
            binding.setFooterVisible(visible);
            setAddressListVisible(true);
            binding.proximityHeader.requestFocus();
        }
        binding.loadingView.hide();
    }

    /**
     * Deactivating posts a SearchMapRunnable 650 ms later, which runs after the 350 ms offset
     * animation has ended.
     */
    public final void setSearchActive(boolean active) {
        setMapControlsVisible(active);
        binding.searchBar.inputText.setBackgroundResource(active ? R.drawable.rounded_bg_address_search_on : R.drawable.rounded_bg_address_search_off);
        if (!active) {
            animateSearchBarOffset(true);
            DelayedTasks.postDelayed(this, new SearchMapRunnable(this, 1), 650,
                    false);
        }
    }

    /**
     * Has no effect unless the stored Google services flag is true. Unlike onMapReady, it does not
     * fall back to locationManager's last location when neither point is known.
     */
    @Override
    public final void onLocationPermissionGranted() {
        if (googleServicesUpToDate) {
            mapBinding.locationPrompt.setVisibility(View.GONE);
            mapBinding.locationContent.setVisibility(View.VISIBLE);
            setSearchResultsVisible(false);
            if (DeviceCapabilities.hasLocationPermission(this)) {
                if (searchLocation != null) {
                    moveCameraTo(searchLocation);
                } else if (Geocoder.getInstance(this).lastLocation != null) {
                    moveCameraTo(Geocoder.getInstance(this).lastLocation);
                }
            }
        }
    }

    /**
     * Shows the prompt and the banner, then shows the results area, which takes effect only when
     * an address is required and no list exists.
     */
    @Override
    public final void onLocationPermissionDenied() {
        mapBinding.locationPrompt.setVisibility(View.VISIBLE);
        mapBinding.locationContent.setVisibility(View.GONE);
        mapBinding.permissionBanner.setVisibility(View.VISIBLE);
        setSearchResultsVisible(true);
    }

    @Override
    public final void onBackPressed() {
        finishWithResult(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, br.com.jalravo.ftz.R.layout.activity_search_map);
        mapBinding = binding.mapOverlay;
        // logTag is the screen name that onResume sends to analytics.
        logTag = AnalyticsTracker.getScreenName(null, br.com.jalravo.ftz.R.string.screen_activation_search, this);

        int navigationBarHeight = AppUtils.getNavigationBarHeight(this);
        binding.contentLayout.setPadding(0, 0, 0, navigationBarHeight);

        initialLocation = getIntent().getParcelableExtra("LOCATION_EXTRA");
        searchLocation = initialLocation;
        prepareLocations = getIntent().getParcelableArrayListExtra("PREPARE_LOCATIONS_EXTRA");
        vehicle = getIntent().getParcelableExtra("VEHICLE_EXTRA");
        if (vehicle != null) {
            registrationPlate = vehicle.getRegistrationPlate();
        }

        mapBinding = this.binding.mapOverlay;
        mapBinding.plateContainer.setVisibility(View.GONE);
        mapBinding.locationPrompt.setVisibility(View.GONE);
        if (registrationPlate != null) {
            mapBinding.setPlateVisible(true);
            mapBinding.plateText.setText(registrationPlate);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The map is delivered later through onMapReady, so googleMap stays null until then.
        CustomMapFragment mapFragment = (CustomMapFragment) fragmentManager.findFragmentById(R.id.map_fragment);
        if (mapFragment != null) {
            mapFragment.mapCallback = new SearchMapHandler(this, 2);
            mapFragment.getMapAsync(this);
        }

        locationManager = Geocoder.getInstance(this);

        // The flag defaults to false when the preference was never stored, which shows the banner
        // and the prompt.
        googleServicesUpToDate = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("HAS_GOOGLE_SERVICES_UP_DATE", false);
        if (!googleServicesUpToDate || googleMap == null) {
            mapBinding.permissionBanner.setVisibility(View.VISIBLE);
            mapBinding.locationPrompt.setVisibility(View.VISIBLE);
        }

        searchResultsAdapter = new BalanceGroupAdapter(this, R.layout.item_map_search, 6, null);
        searchResultsAdapter.contentClickListener = new SearchMapHandler(this, 1);
        binding.searchResultsList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchResultsList.addItemDecoration(new SpacingItemDecoration(0, 0, 0, (int) getResources().getDimension(R.dimen.search_map_item_spacing), true));
        binding.searchResultsList.setAdapter(searchResultsAdapter);
        binding.searchBar.setListener(this);

        // proximityAdapter is created only in this flow; setAddressListVisible and the list events
        // depend on it.
        addressRequired = ActivationMessages.getActivationType() != null && ActivationMessages.getActivationType().equals(AddressZoneOption.AddressRequired);
        if (addressRequired) {
            proximityAdapter = new BalanceGroupAdapter(this, R.layout.item_proximity, 6, null);
            proximityAdapter.contentClickListener = new SearchMapHandler(this, NO_RESULT);
            binding.proximityList.setLayoutManager(new LinearLayoutManager(this));
            binding.proximityList.addItemDecoration(new SpacingItemDecoration(0, 0, 0, (int) getResources().getDimension(R.dimen.search_map_item_spacing), true));
            binding.proximityList.setAdapter(proximityAdapter);
        } else {
            binding.addressListContainer.setVisibility(View.GONE);
        }

        binding.mapControlButton.setOnClickListener(new SearchMapClickListener(this, NO_RESULT));
        binding.locationButton.setOnClickListener(new SearchMapClickListener(this, 1));
        binding.closeButton.setOnClickListener(new SearchMapClickListener(this, 2));
        binding.confirmButton.setOnClickListener(new SearchMapClickListener(this, 3));

        // A list passed in the intent is shown at once and kept for the result. Without one, the
        // search bar takes focus only when no address is required.
        if (prepareLocations != null) {
            savedPrepareLocations = prepareLocations;
            proximityAdapter.setItems(prepareLocations);
            setAddressListVisible(true);
            binding.loadingView.hide();
        } else {
            if (!addressRequired) {
                binding.searchBar.getInputText().requestFocus();
            }
            setAddressListVisible(false);
        }

        // The loading view ends shown after both branches. It is hidden later by
        // setSearchResultsVisible or by the list event handlers.
        binding.loadingView.show();

        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, new SearchMapHandler(this, 4));
    }

    /**
     * When several entries report getSelected(), the last one wins: for A(selected), B,
     * C(selected) it is C. Any preselected entry closes the screen with a result. A null or empty
     * list goes to setSearchResultsVisible(false).
     */
    @Subscribe
    public void onEvent(ListLoadedEvent event) {
        if (event.token == searchToken) {
            prepareLocations = event.locations;
            boolean hasDefault = false;
            if (prepareLocations != null && prepareLocations.size() > 0) {
                for (PrepareLocation prepareLocation : prepareLocations) {
                    if (prepareLocation.getSelected()) {
                        hasDefault = true;
                        selectedPrepareLocation = prepareLocation;
                    }
                }

                // A preselected location ends the search right away
                if (hasDefault) {
                    savedPrepareLocations = prepareLocations;
                    finishWithResult(true);
                    return;
                } else {
                    proximityAdapter.setItems(prepareLocations);
                    setAddressListVisible(true);
                }
            } else {
                setSearchResultsVisible(false);
            }
            binding.loadingView.hide();
        }
    }

    /**
     * onStart runs before onResume, so the params logged here already hold the current vehicle and
     * location; they stay null when there is no vehicle.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance(this).trackScreenWithParams(this, logTag, analyticsParams);
    }

    /**
     * The analytics location is written as "latitude, longitude" from searchLocation as it stands
     * at start.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (DeviceCapabilities.hasLocationPermission(this)) {
            Geocoder.getInstance(this).requestLocation(new LocationCallbackAdapter(this, 3), false);
        } else {
            setSearchResultsVisible(true);
        }

        if (vehicle != null) {
            analyticsParams = new HashMap();
            analyticsParams.put("carModel", CurrencyFormatter.getVehicleDescription(vehicle));
            analyticsParams.put("carType", vehicle.getType());
            if (searchLocation != null) {
                analyticsParams.put("activationSite", searchLocation.getLatitude() + ", " + searchLocation.getLongitude());
            }
        }
    }

    /**
     * Non-empty results switch the search bar to its active look and fill the list. Empty results
     * act only while the input text is empty; with text present, the list keeps its previous
     * items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchResultsEvent event) {
        ArrayList searchResults = event.results;
        if (!searchResults.isEmpty()) {
            setSearchActive(true);
            searchResultsAdapter.setItems(searchResults);
        } else if (binding.searchBar.inputText.getText().toString().isEmpty() && searchResults.isEmpty()) {
            runOnUiThread(new SearchMapRunnable(this, NO_RESULT));
        }
    }

    /**
     * Only a failure for the current token hides loading and shows the empty results area.
     */
    @Subscribe
    public void onEvent(ListFailureEvent event) {
        if (event.token == searchToken) {
            binding.loadingView.hide();
            setSearchResultsVisible(false);
        }
    }
}
