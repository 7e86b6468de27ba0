/*
 * Shows one vehicle's card, a week-day list, an alert switch, a status banner and a map with an
 * area polygon. onCreate picks the current vehicle and user and registers listener objects that
 * take this activity and a numeric code. It then opens vehicle registration or calls
 * refreshVehicleViews, which posts a today request through the shared DailyCheckerService on
 * EventBus. Each onResume runs loadRestrictionStatus, which for active statuses posts
 * refreshRunnable one second later; onPause and onStop remove that post. Vehicle update events are
 * matched to vehicleEventType by identity, store the alert flag in Realm, and restart the daily
 * check.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AnalyticsTracker;
import bindings.ActivityTrafficRestrictionBinding;
import app.cache.ThemeUtils;
import app.cache.VehicleRepository;
import com.google.android.gms.maps.CameraUpdateFactory;
import app.databinding.BrazilStates;
import app.dispatch3.EventDispatcher;
import app.dispatch3.EventRouter;
import app.events.VehicleUpdateFailure;
import app.events.RalvoTorTodayRequest;
import app.events.VehicleBodyEvent;
import app.events.VehicleUpdatedEvent;
import app.factory.LocationCallbackAdapter;
import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.intercom.IntercomHelper;
import app.callbacks2.ScreenCallbacks;
import app.listeners2.BaseActivity;
import app.listeners2.RalvoTorButtonClickListener;
import app.listeners2.RalvoTorRunnable;
import app.zalrelor.ScreenCheckedChangeListener;
import app.ralvotor.DailyCheckerService;
import app.util2.AppUtils;
import app.util2.DelayedTasks;
import app.util2.DeviceCapabilities;
import app.util2.RalvoTorAlarms;
import app.util2.ValidationUtils;

import br.com.dormerix.zonaazul.activity.dialog.RalvoTorDialog;
import br.com.dormerix.zonaazul.model.RalvoTorToday;
import br.com.dormerix.zonaazul.model.RalvoTorWeekDay;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.CustomMapFragment;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.jalravo.ftz.R;



import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import com.google.android.gms.common.internal.Preconditions;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import location.Geocoder;

public class RalvoTorActivity extends BaseActivity implements OnMapReadyCallback {

	/**
	 * Code 0, passed with this activity to the listener and runnable constructors.
	 */
	public static final int DEFAULT = 0;
	public ActivityTrafficRestrictionBinding binding;
	public VehicleBodyEvent vehicleEventType;
	public DailyCheckerService statusHolder;
	/**
	 * Created with the activity, so it posts to the main looper; loadRestrictionStatus posts
	 * refreshRunnable on it.
	 */
	public final Handler handler = new Handler();
	/**
	 * One shared instance, so the removeCallbacks calls in loadRestrictionStatus, onPause and
	 * onStop can cancel the pending post.
	 */
	public final RalvoTorRunnable refreshRunnable = new RalvoTorRunnable(this, DEFAULT);
	public Marker polylineHelper;
	public GoogleMap map;
	public String restrictionStatus;
	/**
	 * When non-null, loadRestrictionStatus keeps the current restrictionStatus instead of
	 * recomputing it, then clears this field, so it affects a single call.
	 */
	public String pendingStatus;
	public RalvoTorToday todayRestriction;
	public boolean hasRole;
	/**
	 * True only while refreshVehicleViews sets the alert switch and requests today's data for a
	 * non-null vehicle.
	 */
	public boolean updatingVehicle;
	public MultiTypeRecyclerAdapter weekDayAdapter;
	public ArrayList weekDays;
	/**
	 * Calendar.DAY_OF_WEEK value, 1 for Sunday through 7 for Saturday, compared with
	 * RalvoTorWeekDay.getId() to choose selectedWeekDay.
	 */
	public int weekDayId;
	public RalvoTorWeekDay selectedWeekDay;
	/**
	 * Raised only around the programmatic setChecked(false) in onCreate.
	 */
	public boolean ignoreCheckChange;
	public SelectVehicleBottomSheet vehicleSheet;
	public ArrayList routePoints;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_traffic_restriction);
		// Read from the PREFS_UTILS preferences, defaulting to false; when true the change-vehicle
		// button is disabled, the map zooms out by 2 levels and the camera shifts further north.
		hasRole = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_TRAFFIC_RESTRICTION_EXTRA", false);
		setSupportActionBar(binding.header.getToolbar());
		if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		binding.header.setTitle(R.string.traffic_restriction_navigation_title);
		binding.header.getHelpButton().setOnClickListener(new RalvoTorButtonClickListener(this, DEFAULT));
		// logTag is later used for screen tracking in onResume and for error reporting in the
		// failure handler.
		logTag = AnalyticsTracker.getScreenName(null, R.string.screen_traffic_restriction, this);
		if (currentUser == null) {
			currentUser = VehicleRepository.getUser();
		}

		IntercomHelper.updateUser("TRAFFIC_RESTRICTION", currentUser);
		// Week days
		weekDayId = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		// Plain assignment, so the list field and the adapter below share the
		// BrazilStates.defaultWeekDays object.
		weekDays = BrazilStates.defaultWeekDays;

		if (currentVehicle == null) {
			currentVehicle = VehicleRepository.getSelectedVehicle(this);
		}

		// Status holder
		if (DailyCheckerService.instance == null) DailyCheckerService.instance = new DailyCheckerService();
		// The service is created once and kept in a static field, so every instance of this screen
		// shares it. Setting activityHolder to a router built with this activity and code 23
		// replaces any router set by an earlier instance.
		statusHolder = DailyCheckerService.instance;
		statusHolder.activityHolder = new EventRouter(this, 23);
		vehicleSheet = binding.vehicleSheet;
		vehicleSheet.setActivity(this);
		vehicleSheet.setEventListener(new EventDispatcher(this, 25));

		// Views
		binding.editButton.setOnClickListener(new RalvoTorButtonClickListener(this, 1));
		binding.alertSwitch.setOnCheckedChangeListener(new ScreenCheckedChangeListener(this, 3));
		// Users with the role cannot change the vehicle from here.
		binding.changeVehicleButton.setEnabled(!hasRole);
		binding.changeVehicleButton.setOnClickListener(new RalvoTorButtonClickListener(this, 2));
		// Init week days
		weekDayAdapter = new MultiTypeRecyclerAdapter(this, this);
		binding.weekDayList.setLayoutManager(new LinearLayoutManager(this));
		binding.weekDayList.setAdapter(weekDayAdapter);
		weekDayAdapter.setItems(weekDays);
		weekDayAdapter.contentClickListener = new ScreenCallbacks(this, 28);
		// Init actions
		binding.retryButton.setVisibility(View.VISIBLE);
		binding.retryButton.setOnClickListener(new RalvoTorButtonClickListener(this, 3));

		// refreshVehicleViews only runs when a vehicle was found, so the today request is made
		// only then.
		if (currentVehicle == null) {
			openVehicleRegister();
		} else refreshVehicleViews();

		// Turn the alert off when exact alarms can't be scheduled
		if (!DeviceCapabilities.canScheduleExactAlarms(this)) {
			// The flag is true only for this synchronous setChecked call. RalvoTorRunnable code 1
			// then runs 1500 ms later through DelayedTasks.
			ignoreCheckChange = true;
			binding.alertSwitch.setChecked(false);
			ignoreCheckChange = false;
			DelayedTasks.postDelayed(this, new RalvoTorRunnable(this, 1), 1500L, false);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
		// Passing false recomputes the status and restarts the per-second refresh, but skips the
		// map and geocoder work.
		loadRestrictionStatus(false);
	}

	@Override
	public final void onStop() {
		super.onStop();
		// Cancelling in both onPause and onStop costs nothing, because removeCallbacks ignores a
		// runnable that is not queued.
		if (handler != null) handler.removeCallbacks(refreshRunnable);
	}

	@Override
	public final void onPause() {
		super.onPause();
		if (handler != null) handler.removeCallbacks(refreshRunnable);
	}

	@Override
	public final void onActivityResult(int resCode, int resultCode, Intent data) {
		// Request codes 205 and 206 are handled the same way: a Vehicle under VEHICLE_EXTRA
		// replaces currentVehicle and the views are rebound. Missing data or a missing extra
		// leaves the vehicle unchanged. Other codes and non-OK results go to super.
		if (resCode == 205 && resultCode == RESULT_OK) {
			Vehicle vehicle = data != null ? (Vehicle) data.getParcelableExtra("VEHICLE_EXTRA") : null;
			if (vehicle != null) {
				currentVehicle = vehicle;
				refreshVehicleViews();
			}
		} else if (resCode == 206 && resultCode == RESULT_OK) {
			Vehicle vehicle = data != null ? (Vehicle) data.getParcelableExtra("VEHICLE_EXTRA") : null;
			if (vehicle != null) {
				currentVehicle = vehicle;
				refreshVehicleViews();
			}
		} else super.onActivityResult(resCode, resultCode, data);
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		finish();
		animateSlideFromLeft();
	}

	/**
	 * With no vehicle, this hides the card and change button, clears the week-day list and drops
	 * selectedWeekDay. Otherwise it sets the switch from the stored flag, selects today's entry,
	 * refreshes the list and calls onLocationRefreshed(true) to fetch today's data.
	 */
	public final void refreshVehicleViews() {
		binding.vehicleCard.setVisibility(currentVehicle != null ? View.VISIBLE : View.GONE);
		binding.bindVehicle(currentVehicle);
		if (currentVehicle == null) {
			selectedWeekDay = null;
			if (weekDayAdapter != null) {
				weekDayAdapter.setItems(null);
			}
			binding.changeVehicleButton.setVisibility(View.GONE);
		} else {
			updatingVehicle = true;
			binding.changeVehicleButton.setVisibility(View.VISIBLE);
			// The flag is a nullable Boolean, and null counts as off.
			boolean alert = currentVehicle != null && currentVehicle.getRalvoTorAlertEnabled() != null && currentVehicle.getRalvoTorAlertEnabled();
			binding.alertSwitch.setChecked(alert);
			// The loop does not stop at a match, so the last entry with today's id wins. If no
			// entry matches, selectedWeekDay keeps its earlier value.
			for (Object weekDay : weekDays) {
				RalvoTorWeekDay ralvoTorWeekDay = (RalvoTorWeekDay) weekDay;
				if (ralvoTorWeekDay.getId() == weekDayId) {
					selectedWeekDay = ralvoTorWeekDay;
				}
			}
			if (weekDayAdapter != null) {
				weekDayAdapter.notifyDataSetChanged();
			}
			onLocationRefreshed(true);
			// Reset after onLocationRefreshed returns, so the flag covers only the synchronous
			// part of the update.
			updatingVehicle = false;
		}
	}

	@Subscribe
	public void onEvent(VehicleUpdatedEvent eventVehicle) throws IOException {
		// The == check handles only the response to the request object held in vehicleEventType
		// and ignores update events meant for other screens.
		if (eventVehicle.request == vehicleEventType) {
			binding.loadingView.hide();
			// A null vehicle or a null flag gives false.
			boolean trafficAlertEnabled = eventVehicle.vehicle != null && eventVehicle.vehicle.getRalvoTorAlertEnabled() != null && eventVehicle.vehicle.getRalvoTorAlertEnabled();
			Long vehicleId = eventVehicle.vehicle != null ? eventVehicle.vehicle.getId() : null;
			if (vehicleId != null) {
				// One-element array, because the transaction lambda can only capture effectively
				// final locals and must hand the copy back.
				Vehicle[] refVehicle = new Vehicle[1];
				// The Realm is closed in finally even if the query or transaction throws.
				// copyFromRealm gives an object that stays usable after close.
				final Realm realm = Realm.getDefaultInstance();
				try {
					final Vehicle data = realm.where(Vehicle.class).equalTo("id", vehicleId).findFirst();
					// The alert flag is saved on the stored vehicle, and a detached copy is kept.
					if (data != null) realm.executeTransaction(r -> {
						data.setRalvoTorAlertEnabled(trafficAlertEnabled);
						refVehicle[0] = r.copyFromRealm(data);
					});
				} finally {
					realm.close();
				}
				// If no stored vehicle has this id, refVehicle[0] stays null and currentVehicle
				// becomes null.
				currentVehicle = refVehicle[0];
			}
			// Show alert preferences help dialog
			if (trafficAlertEnabled) {
				// The dialog opens only when the update turned the alert on; the vehicle is nested
				// in a Bundle under BUNDLE_VEHICLE_EXTRA.
				Intent intent = new Intent(this, RalvoTorDialog.class);
				Bundle data = new Bundle();
				data.putParcelable("VEHICLE_EXTRA", currentVehicle);
				intent.putExtra("BUNDLE_VEHICLE_EXTRA", data);
				startActivity(intent);
			}
			// Runs after every matching update, whether the alert ended on or off.
			statusHolder.startDailyCheck(RalvoTorActivity.this);
		}
	}

	@Subscribe
	public void onEvent(VehicleUpdateFailure event) {
		// Same identity match as the success handler; the error is shown with dialog type 1 and
		// this screen's logTag.
		if (event.request == vehicleEventType) {
			binding.loadingView.hide();
			ValidationUtils.showRequestError(RalvoTorActivity.this, event, 1, logTag);
		}
	}

	/**
	 * Cancels any queued refresh, then computes and binds the status. For TODAY_ACTIVE and
	 * TODAY_ACTIVE_EARLY it posts refreshRunnable after 1000 ms; other statuses leave nothing
	 * queued. With forceRefresh it also requests the map and starts a location search.
	 */
	public final void loadRestrictionStatus(boolean forceRefresh) {
		if (handler != null) handler.removeCallbacks(refreshRunnable);
		if (pendingStatus == null) {
			restrictionStatus = RalvoTorAlarms.getRestrictionStatus(this, currentVehicle);
		}
		binding.bindStatus(restrictionStatus);
		// A switch on a String throws NullPointerException for null, so restrictionStatus must be
		// set by this point.
		switch (restrictionStatus) {
			case "TODAY_ACTIVE":
			case "TODAY_ACTIVE_EARLY":
				handler.postDelayed(refreshRunnable, 1000L);
				break;
		}
		// Setup map
		if (forceRefresh) {
			binding.contentView.setVisibility(View.GONE);
			CustomMapFragment mapFragment = ((CustomMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment));
			if (mapFragment != null) mapFragment.getMapAsync(this);
			// getMapAsync answers later through onMapReady, so map is still null on the first call
			// and the placeholder and content are shown.
			if (map == null) {
				binding.mapPlaceholder.setVisibility(View.VISIBLE);
				binding.contentView.setVisibility(View.VISIBLE);
			}
			Geocoder geocoder = Geocoder.getInstance(this);
			// Geocoder.getInstance may return null, so the search with LocationCallbackAdapter
			// code 4 is guarded.
			if (geocoder != null) geocoder.search(new LocationCallbackAdapter(this, 4), false);
		}
		// Cleared so the next call recomputes the status.
		pendingStatus = null;
	}

	@Override
	public final void onMapReady(GoogleMap googleMap) {
		// With the role, the minimum zoom drops from 10 to 8 and the camera zoom from 11 to 9.
		float paddingFactor = 0;
		if (hasRole) {
			paddingFactor = 2;
		}

		map = googleMap;

		if (ThemeUtils.isNightMode(this)) {
			map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_json));
		}

		map.getUiSettings().setZoomControlsEnabled(false);
		map.setMinZoomPreference(10 - paddingFactor);
		map.getUiSettings().setAllGesturesEnabled(true);
		// All gestures are enabled first, then scroll and tilt are turned off, so zoom and rotate
		// remain.
		map.getUiSettings().setScrollGesturesEnabled(false);
		map.getUiSettings().setTiltGesturesEnabled(false);
		if (routePoints != null) {
			PolygonOptions polygonOptions = new PolygonOptions();
			polygonOptions.geodesic(true);
			Preconditions.checkNotNull(routePoints, "points must not be null.");
			for (Object point : routePoints) {
				polygonOptions.add((LatLng) point);
			}
			Polygon polygon = googleMap.addPolygon(polygonOptions);
			// && binds tighter than ||, so the clear style applies for role plus INACTIVE, or for
			// SUSPENDED with any role. For example, INACTIVE without the role gives STYLE_BLOCK.
			boolean clearStyle = hasRole && restrictionStatus.equals("INACTIVE") || restrictionStatus.equals("SUSPENDED");
			polygon.setTag(clearStyle ? "STYLE_CLEAR" : "STYLE_BLOCK");
			AppUtils.applyMapStyle(polygon);
			ArrayList routePoints = this.routePoints;
			// The camera centre moves north by this many degrees of latitude. For example, with
			// the role a centre latitude of -20.00 becomes -19.87.
			double moveFactor = hasRole ? 0.13 : 0.03;
			LatLngBounds.Builder bounds = new LatLngBounds.Builder();
			for (int i = 0; i < routePoints.size(); i++) {
				LatLng point = (LatLng) routePoints.get(i);
				bounds.include(point);
			}
			// LatLngBounds.Builder.build throws IllegalStateException when no point was included,
			// so routePoints must not be empty.
			LatLngBounds latLngBounds = bounds.build();
			LatLng center = latLngBounds.getCenter();
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(center.latitude + moveFactor, center.longitude), 11 - paddingFactor));
		}
	}

	@Override
	public final void onLocationRefreshed(boolean force) {
		// Returns without a request until onCreate has assigned statusHolder.
		if (statusHolder == null) return;
		binding.loadingView.show();
		binding.loadingView.show();
		DailyCheckerService statusHolder = this.statusHolder;
		statusHolder.context = this;
		// The vehicle comes from the stored VEHICLE_SELECTED_ID preference, not from
		// currentVehicle. If none is found, the service keeps its previous vehicle, and the plate
		// is null when it has none.
		Vehicle vehicle = VehicleRepository.findVehicleByField(AppUtils.getPrefLong(this, "VEHICLE_SELECTED_ID"), "id");
		if (vehicle != null) statusHolder.vehicle = vehicle;
		String plate = (statusHolder.vehicle != null) ? statusHolder.vehicle.getRegistrationPlate() : null;
		// EventBus throws if the same subscriber is registered twice, so registration happens only
		// once for the shared service.
		if (!EventBus.getDefault().isRegistered(statusHolder)) {
			EventBus.getDefault().register(statusHolder);
		}
		RalvoTorTodayRequest request = new RalvoTorTodayRequest();
		request.text = plate;
		// The request is kept in the static field before it is posted, so it stays reachable after
		// this method returns.
		DailyCheckerService.trafficRequest = request;
		EventBus.getDefault().post(DailyCheckerService.trafficRequest);
		Log.i("[DailyCheckerService]", "Today FETCH! ");
	}

}
