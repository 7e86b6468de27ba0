/*
 * Lets the user type an address, shows the matching results in a list and returns the chosen
 * address to the screen that launched it. onCreate reads the route position and search origin from
 * the intent, picks the hint and wires the adapter, header item and search bar. onStart asks the
 * shared Geocoder for the device location, or asks for permission when it is missing. Results
 * arrive as SearchResultsEvent on the main thread. The searchEnabled flag, set by the location
 * callbacks, decides whether the header comes back when a search is empty. returnSelectedAddress
 * reverse-geocodes the pick and finishes with RESULT_OK.
 */
package br.com.dormerix.zonaazul.activity;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AnalyticsTracker;
import binding.SearchAddressBinding;
import app.listeners.BalanceGroupAdapter;
import app.listeners.HeaderItem;
import app.listeners2.BaseActivity;
import app.listeners2.SearchAddressListener;
import app.util2.AppUtils;
import app.util2.DeviceCapabilities;

import br.com.dormerix.zonaazul.model.AddressSearchResult;
import br.com.jalravo.ftz.R;

import app.decoration.SpacingItemDecoration;

import app.listeners2.ActivationDismissListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import location.AddressSearchCallback;
import location.Geocoder;
import location.SearchResultsEvent;

public class SearchAddressActivity extends BaseActivity implements AddressSearchCallback {

    /**
     * Zero serves three roles here: the flags for hiding the keyboard, the default for the route
     * position extra and the index of the first address line.
     */
    public static final int DEFAULT_VALUE = 0;
    public BalanceGroupAdapter searchAdapter;
    public Geocoder locationManager;

    public HeaderItem headerAdapter;
    public boolean hasResults;
    /**
     * Starts true, turns false on each query change or permission denial and back to true on each
     * location update; only onEvent reads it.
     */
    public boolean searchEnabled = true;
    /**
     * In the toll flow, 0 selects the start-point texts and any other value the destination texts;
     * the value is also sent back unchanged with the result.
     */
    public int routePosition;
    public String searchFrom;
    public SearchAddressBinding binding;

    @Override
    public final int getGpsDialogMessageRes() {
        return R.string.gps_search_address_message;
    }

    /**
     * A null streetNumber is replaced by the thoroughfare of the reverse-geocoded address. A null
     * address shows a toast and leaves the screen open. The keyboard is hidden first, so it also
     * closes on that early return.
     */
    public final void returnSelectedAddress(String streetNumber, Address address, boolean byCurrentLocation) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), DEFAULT_VALUE);

        if (address == null) {
            Toast.makeText(this, R.string.location_not_found, Toast.LENGTH_LONG).show();
            return;
        }
        // The chosen point is looked up again by its coordinates to get the area and country
        // fields. When that lookup gives null, the method returns with no message and without
        // finishing.
        Address fullAddress = locationManager.reverseGeocode(address.getLatitude(), address.getLongitude());
        Location place = new Location("");
        place.setLatitude(address.getLatitude());
        place.setLongitude(address.getLongitude());
        if (fullAddress == null) {
            return;
        }
        if (streetNumber == null) {
            streetNumber = fullAddress.getThoroughfare();
        }

        // The region text joins the two areas, so a sub-admin area "A" and an admin area "B" give
        // "A, B". The same two areas are also passed on their own.
        AddressSearchResult searchResult = new AddressSearchResult(
                "",
                fullAddress.getAddressLine(DEFAULT_VALUE),
                streetNumber,
                fullAddress.getSubAdminArea() + ", " + fullAddress.getAdminArea(),
                fullAddress.getSubAdminArea(),
                fullAddress.getAdminArea(),
                fullAddress.getCountryName());

        searchResult.setCurrentLocation(byCurrentLocation);
        // The result is written into the launching intent itself, so the extras the caller sent
        // come back together with these three.
        getIntent().putExtra("ADDRESS_EXTRA", searchResult);
        getIntent().putExtra("ROUTE_POSITION_EXTRA", routePosition);
        getIntent().putExtra("SEARCH_LOCATION_EXTRA", place);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
        animateFadeIn();
    }

    @Override
    public final void onAddressQueryChanged(String newText) {
        // Typing stops an empty result set from bringing the header back until the next location
        // update.
        searchEnabled = false;
    }

    @Override
    public final void onLocationUpdated(Location location) {
        searchEnabled = true;
    }

    /**
     * With permission denied, the header is removed and searchEnabled keeps onEvent from adding it
     * again.
     */
    @Override
    public final void onLocationPermissionDenied() {
        searchEnabled = false;
        if (!searchAdapter.headerItems.isEmpty()) {
            searchAdapter.removeHeader(headerAdapter);
        }
    }

    /**
     * In the toll flow, the back press is logged under the start or end location screen name,
     * chosen by routePosition as in onResume.
     */
    @Override
    public final void onBackPressed() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), DEFAULT_VALUE);
        finish();
        animateFadeIn();
        super.onBackPressed();
        if (searchFrom != null && searchFrom.equals("TOLL")) {
            int screenTitleRes = R.string.screen_toll_end_location;
            if (routePosition == 0) {
                screenTitleRes = R.string.screen_toll_start_location;
            }
            AnalyticsTracker.getInstance(this).trackEvent(
                    AnalyticsTracker.getScreenName(null, screenTitleRes, this),
                    "toll",
                    "click",
                    "back", null, false
            );
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_address);

        // The list is padded by 20 dp plus the navigation bar height, so its last item clears the
        // system bar. The top bar is pushed below the status bar.
        int navigationBarHeight = AppUtils.getNavigationBarHeight(this);
        int bottomPadding = (int) AppUtils.dpToPx(20) + navigationBarHeight;
        binding.resultsList.setPadding(0, 0, 0, bottomPadding);
        binding.topBar.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        routePosition = getIntent().getIntExtra("ROUTE_POSITION_EXTRA", DEFAULT_VALUE);
        searchFrom = getIntent().getStringExtra("SEARCH_FROM_EXTRA");
        // This is the default hint. In the toll flow, position 0 gets the start-point hint and
        // every other position gets the destination hint.
        String searchHint = "Digite o endereço...";
        if (searchFrom != null && searchFrom.equals("TOLL")) {
            searchHint = "Escolha um destino";
            if (routePosition == 0) {
                searchHint = "Escolha um ponto de partida";
            }
        }
        binding.setHint(searchHint);

        locationManager = Geocoder.getInstance(this);
        // The header is added once here; after that, onEvent and onLocationPermissionDenied add or
        // remove it. Content taps and header taps both go to a SearchAddressListener bound to this
        // activity.
        searchAdapter = new BalanceGroupAdapter(this, R.layout.item_search_address, 6, null);
        searchAdapter.contentClickListener = new SearchAddressListener(this);
        headerAdapter = new HeaderItem(null, 0, R.layout.header_search_address, 0);
        searchAdapter.addHeader(headerAdapter);
        searchAdapter.headerClickListener = new SearchAddressListener(this);

        binding.resultsList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultsList.addItemDecoration(new SpacingItemDecoration(0, 0, 0, (int) getResources().getDimension(R.dimen.search_map_item_spacing), true));
        binding.resultsList.setAdapter(searchAdapter);

        binding.searchBar.setListener(new ActivationDismissListener(this, 29));
        binding.searchBar.getInputText().requestFocus();
        View currentFocus = binding.searchBar.getInputText();
        // The keyboard is shown only if the input really took focus, since showSoftInput needs a
        // focused view.
        if (currentFocus.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Non-empty results remove the header if it is shown. Empty results add it back only when
     * searching is enabled and it is absent, so it is never added twice. The loading view is
     * hidden and the list replaced in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SearchResultsEvent event) {
        ArrayList results = event.results;
        // The header item is only shown while there are no results
        if (!results.isEmpty()) {
            if (!searchAdapter.headerItems.isEmpty()) {
                searchAdapter.removeHeader(headerAdapter);
            }
        } else if (searchEnabled && searchAdapter.headerItems.isEmpty()) {
            searchAdapter.addHeader(headerAdapter);
        }

        hasResults = !results.isEmpty();
        binding.loadingView.hide();
        searchAdapter.setItems(results);
    }

    /**
     * onResume logs the screen view for the toll flow only, and picks the start or end title the
     * same way onBackPressed does.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (searchFrom != null && searchFrom.equals("TOLL")) {
            int screenTitleRes = R.string.screen_toll_end_location;
            if (routePosition == 0) {
                screenTitleRes = R.string.screen_toll_start_location;
            }
            AnalyticsTracker.getInstance(this).trackScreen(
                    this,
                    AnalyticsTracker.getScreenName(null, screenTitleRes, this)
            );
        }
    }

    /**
     * The location is asked for on every start, with this activity as the AddressSearchCallback,
     * so onLocationUpdated re-enables the header.
     */
    @Override
    public final void onStart() {
        super.onStart();

        if (DeviceCapabilities.hasLocationPermission(this)) {
            locationManager.requestLocation(this, false);
        } else {
            requestLocationPermissions();
        }
    }
}
