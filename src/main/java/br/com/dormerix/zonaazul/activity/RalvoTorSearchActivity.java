/*
 * Address search screen laid over a map that outlines an area from the passed data. onCreate reads
 * the area and status from intent extras, computing the status from the selected vehicle when it
 * is missing. It then sets up the results list, focuses the search input with the keyboard and
 * requests the map. onMapReady draws the polygon and fits the camera to it, and onStart runs a
 * location search when permission is held. GeocodeEvent results arrive on the main thread and
 * replace the list items.
 */
package br.com.dormerix.zonaazul.activity;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import bindings.ActivityTrafficRestrictionSearchBinding;
import app.cache.ThemeUtils;
import app.cache.VehicleRepository;
import com.google.android.gms.maps.CameraUpdateFactory;
import app.listeners.BalanceGroupAdapter;
import app.callbacks2.ScreenCallbacks;
import app.listeners2.BaseActivity;
import screens.DismissListener;
import app.listeners2.RalvoTorSearchRunnable;
import app.listeners2.TrafficSearchBackClickListener;
import app.util2.AppUtils;
import app.util2.DelayedTasks;
import app.util2.DeviceCapabilities;
import app.util2.RalvoTorAlarms;

import br.com.dormerix.zonaazul.model.RalvoTorToday;
import br.com.dormerix.zonaazul.view.CustomMapFragment;
import br.com.jalravo.ftz.R;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.decoration.SpacingItemDecoration;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.google.android.gms.common.internal.Preconditions;

import org.greenrobot.eventbus.Subscribe;
import geocoding.GeocodeEvent;
import location.Geocoder;

public class RalvoTorSearchActivity extends BaseActivity implements OnMapReadyCallback {

	// Holders
	public static final int DEFAULT = 0;
	/**
	 * The bound views of the search layout, assigned first in onCreate.
	 */
	public ActivityTrafficRestrictionSearchBinding binding;
	public BalanceGroupAdapter addressAdapter;
	public Geocoder locationClient;
	public DismissListener searchTextListener;
	public boolean hasResults;
	public Location lastLocation;
	public String pendingSearch;
	// Map
	public GoogleMap googleMap;
	// Data
	public RalvoTorToday restriction;
	/**
	 * Comes from the currentStatus extra or is computed in onCreate; in this screen only SUSPENDED
	 * changes the polygon style.
	 */
	public String currentStatus;
	public ArrayList polygonPoints;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_traffic_restriction_search);
		// The header is padded by the status bar height and the list's bottom by the navigation
		// bar height, so content clears both system bars.
		binding.header.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
		int navBarHeight = AppUtils.getNavigationBarHeight(this);
		binding.resultsList.setPadding(0, 0, 0, navBarHeight);
		if (currentVehicle == null) {
			currentVehicle = VehicleRepository.getSelectedVehicle(this);
		}

		// Get args
		restriction = getIntent().getParcelableExtra("ralvoTorToday");
		currentStatus = getIntent().getStringExtra("currentStatus");
		// Without the extra, the selected vehicle is read again even if already set, and the
		// status is computed for it.
		if (currentStatus == null) {
			currentVehicle = VehicleRepository.getSelectedVehicle(this);
			currentStatus = RalvoTorAlarms.getRestrictionStatus(this, currentVehicle);
		}
		binding.clearButton.setOnClickListener(new TrafficSearchBackClickListener(this, DEFAULT));
		binding.backButton.setOnClickListener(new TrafficSearchBackClickListener(this, 1));
		locationClient = Geocoder.getInstance(this);
		// Uses the item_search_address row layout and code 6; row clicks go to ScreenCallbacks
		// with code 29.
		addressAdapter = new BalanceGroupAdapter(this, R.layout.item_search_address, 6, null);
		addressAdapter.contentClickListener = new ScreenCallbacks(this, 29);
		binding.resultsList.setLayoutManager(new LinearLayoutManager(this));
		// Adds only bottom spacing, taken from the search_map_item_spacing dimension.
		binding.resultsList.addItemDecoration(new SpacingItemDecoration(0, 0, 0, (int) getResources().getDimension(R.dimen.search_map_item_spacing), true));
		binding.resultsList.setAdapter(addressAdapter);

		// Init search input
		searchTextListener = new DismissListener(this, 1);
		binding.searchInput.setListener(searchTextListener);
		binding.searchInput.getInputText().requestFocus();
		View inputText = binding.searchInput.getInputText();
		// The keyboard is requested only when the input actually took focus.
		if (inputText.requestFocus()) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT);
		}
		// Setup map
		binding.emptyView.setVisibility(View.GONE);
		((CustomMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment)).getMapAsync(this);
		// getMapAsync answers later, so googleMap is still null here on a fresh create and the
		// empty view is shown.
		if (googleMap == null) binding.emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		if (ThemeUtils.isNightMode(this)) {
			this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_json));
		}
		this.googleMap.getUiSettings().setZoomControlsEnabled(false);
		this.googleMap.setMinZoomPreference(10);
		this.googleMap.getUiSettings().setAllGesturesEnabled(true);
		this.googleMap.getUiSettings().setScrollGesturesEnabled(false);
		this.googleMap.getUiSettings().setTiltGesturesEnabled(false);

		// Add restriction polygon
		List<List<Float>> coordinates = restriction != null ? restriction.getPolygon() : null;
		// Without a restriction extra or its polygon, the map is styled but shows no shape and the
		// camera does not move.
		if (coordinates != null) {
			polygonPoints = AppUtils.toLatLngs(coordinates);

			PolygonOptions polygonOptions = new PolygonOptions();
			polygonOptions.geodesic(true);
			Preconditions.checkNotNull(polygonPoints, "points must not be null.");
			for (Object point : polygonPoints) {
				polygonOptions.add((LatLng) point);
			}
			Polygon polygon = googleMap.addPolygon(polygonOptions);
			// Only SUSPENDED gives the clear style here; the role check used on the main screen is
			// absent.
			polygon.setTag(currentStatus.equals("SUSPENDED") ? "STYLE_CLEAR" : "STYLE_BLOCK");
			AppUtils.applyMapStyle(polygon);
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			for (int i = 0; i < polygonPoints.size(); i++) {
				LatLng point = (LatLng) polygonPoints.get(i);
				builder.include(point);
			}
			// build() throws IllegalStateException when there are no points, and this call sits
			// outside the try below.
			LatLngBounds bounds = builder.build();
			try {
				// newLatLngBounds with 100 px padding throws IllegalStateException before the map
				// has a size; it is caught, so the camera stays where it is.
				this.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onBackPressed() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
		// The keyboard is hidden in both cases. While the clear button is visible, back only hides
		// it; otherwise RalvoTorSearchRunnable code 0 runs after 300 ms.
		if (binding.clearButton.getVisibility() == View.VISIBLE) {
			binding.clearButton.setVisibility(View.GONE);
		} else {
			DelayedTasks.postDelayed(this, new RalvoTorSearchRunnable(this, DEFAULT), 300L, false);
		}
	}

	/**
	 * Delivered on the main thread, so the loading view and adapter can be updated directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(GeocodeEvent geocodeEvent) {
		binding.loadingView.hide();
		final ArrayList addresses = geocodeEvent.addresses;
		// addresses must not be null; an empty list sets hasResults to false and clears the rows.
		hasResults = addresses.size() > 0;
		addressAdapter.setItems(addresses);
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Runs on every start, so returning to the screen repeats the search or the permission
		// request.
		if (DeviceCapabilities.hasLocationPermission(this)) {
			locationClient.search(null, false);
		} else requestLocationPermissions();
	}

	@Override
	public final int getGpsDialogMessageRes() {
		// Supplies this screen's message to the GPS dialog in place of BaseActivity's.
		return R.string.gps_search_address_message;
	}

}
