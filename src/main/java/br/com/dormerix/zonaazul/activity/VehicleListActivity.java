/*
 * Shows the user's saved vehicles from VehicleRepository and lets the user remove one, refresh the
 * list or register a new vehicle. Removal is event driven: requestVehicleRemoval posts a
 * VehicleRemoveRequest and stores it, and the subscribers handle only events whose request is that
 * same object. A 412 failure opens the bottom sheet for the selected vehicle, and a TagCanceled
 * reply to vehicleEventKey starts the removal again. After a successful removal, the plate's
 * directory is deleted, the row is dropped and the list is rebuilt. loadVehicles is the single way
 * the list is rebuilt, and it sends the user to registration when no vehicles remain.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.listeners.HeaderItem;
import app.analytics.AnalyticsTracker;
import bindings.VehicleListBinding;
import app.cache.VehicleRepository;
import app.events.UserLoadFailure;
import app.events.CancelTagBody;
import app.events.CancelTagFailure;
import app.events.DashboardRequestEvent;
import app.events.VehicleRemovedEvent;
import app.events.SearchFailure;
import app.events.TagCanceled;
import app.events.VehicleRemoveRequest;
import app.events.UserSessionSavedEvent;
import booking.ui.CommonUtils;
import app.sheet.CancelZalsaLor;
import swipe.SwipeCallback;
import app.listeners2.BaseActivity;
import app.listeners2.EditModeAdapter;
import app.listeners2.VehicleListListener;
import app.util2.AppUtils;
import app.util2.ValidationUtils;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleListActivity extends BaseActivity {

	@SuppressWarnings("unused") public static final int NONE = 0;

	public VehicleListBinding binding;

	/**
	 * The request the user-load subscribers match by identity; a failure or saved session
	 * answering any other request is ignored.
	 */
	public DashboardRequestEvent loadRequest;
	/**
	 * The vehicle that removal, the 412 sheet and plate cleanup all act on; it must be set before
	 * any of them runs.
	 */
	public Vehicle selectedVehicle;

	public EditModeAdapter adapter;

	public CancelZalsaLor vehicleSheet;
	/**
	 * The request the tag-cancel subscribers match by identity.
	 */
	public CancelTagBody vehicleEventKey;

	public VehicleRemoveRequest vehicleDeleteRequest;
	/**
	 * The adapter index of the row to drop once removal succeeds; it is reset to null afterwards
	 * so a second event cannot remove another row.
	 */
	public Integer removedPosition;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_list);
		setSupportActionBar(binding.toolbarLayout.getToolbar());
		binding.toolbarLayout.setTitle(R.string.vehicles_chooser_navigation_title);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		registered = true;

		// Items

		adapter = new EditModeAdapter(this, R.layout.item_vehicle,
				252, new int[]{ R.id.action_button });

		// Content rows, footer clicks and pull-to-refresh all use VehicleListListener instances
		// bound to this activity.
		binding.recycler.setLayoutManager(new LinearLayoutManager(this));
		binding.recycler.setAdapter(adapter);

		adapter.contentClickListener = new VehicleListListener(this);
		adapter.footerClickListener = new VehicleListListener(this);

		binding.swipeRefresh.setColorSchemeColors(getColor(R.color.colorAccent));
		binding.swipeRefresh.setOnRefreshListener(new VehicleListListener(this));

		// Add Swipe Support

		SwipeCallback swipeCallback = new SwipeCallback();
		// The swipe callback starts with a position of -1 before any row is swiped.
		swipeCallback.swipedPosition = -1;
		swipeCallback.listener = new VehicleListListener(this);

		// Swiping a vehicle row to the left removes that vehicle.
		new ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.recycler);

		// Init Dialogs
		vehicleSheet = new CancelZalsaLor(this);
		vehicleSheet.setListener(new VehicleListListener(this));

		AnalyticsTracker.getInstance(this).sendScreenView("Edit Vehicles");
		logTag = AnalyticsTracker.getScreenName(null, R.string.screen_vehicles, this);

		// Load Vehicles
		loadVehicles();
	}

	// Lifecycle callbacks
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public final void onStart() {
		super.onStart();

		// The list depends on a loaded user, so without one the welcome screen opens instead.
		if (VehicleRepository.getUser() == null) {
			// User not loaded, return to welcome page
			openWelcomeScreen(false);
		}

	}

	@Override
	public final void onResume() {
		super.onResume();
		AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
	}

	@Override
	public final void onBackPressed() {
		// An open vehicle sheet takes the back press and closes, and the activity stays open.
		if (vehicleSheet != null && vehicleSheet.isShown()) {
			vehicleSheet.hide();
			return;
		}

		super.onBackPressed();
		animateSlideFromLeft();
	}

	/**
	 * Rebuilds the adapter from the repository on each call, so it is safe to call again after any
	 * change.
	 */
	public final void loadVehicles() {
		List<Vehicle> vehicles = VehicleRepository.getAllVehicles(null);

		// With no vehicles the adapter is cleared, no footer is added and the registration screen
		// opens.
		if (vehicles == null || vehicles.isEmpty()) {
			adapter.setItems(null);
			openVehicleRegister();
			return;
		}

		adapter.setItems(vehicles);
		adapter.refresh();

		// The "register new vehicle" row is appended as a footer after the content rows.
		HeaderItem footerItem = new HeaderItem(getString(R.string.register_new_vehicle),
				1,
				R.layout.footer_vehicle_add_new, 0,
				R.id.add_button);

		adapter.addFooter(footerItem);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 205 always finishes this screen and passes RESULT_OK, or result code 3 with its
		// data, back to the caller; any other result finishes without setting a result.
		if (requestCode == 205) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
			} else if (resultCode == 3) {
				setResult(resultCode, data);
			}
			finish();
			animateSlideFromLeft();
		} else if (requestCode == 206) {
			if (resultCode == RESULT_OK) {
				loadVehicles();
			}
		} else if (requestCode == 132 && resultCode == RESULT_OK) {
			// An OK result for 132 confirms removal of selectedVehicle; a cancel reloads the list
			// instead.
			requestVehicleRemoval(selectedVehicle);

			AnalyticsTracker.getInstance(this).trackEvent(
					this.logTag,
					"botao",
					"click",
					"deletar",
					null,
					false
			);
		} else if (requestCode == 132 && resultCode == RESULT_CANCELED) {
			loadVehicles();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	// Event callbacks
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Subscribe
	public void onEvent(TagCanceled event) {

		// Once the tag is cancelled for this request, the vehicle removal is retried.
		if (event.request == this.vehicleEventKey) {
			requestVehicleRemoval(selectedVehicle);
		}
	}

	@Subscribe
	public void onEvent(CancelTagFailure event) {
		if (event.request == this.vehicleEventKey) {
			// Show error message
			binding.loader.hide();
			ValidationUtils.showRequestError(this, event, 1, logTag);
		}
	}

	@Subscribe
	public void onEvent(VehicleRemovedEvent event) {
		// Only the reply to the latest removal request is handled.
		if (event.request == vehicleDeleteRequest) {
			binding.loader.hide();

			String normalizedPlate = null;

			if (selectedVehicle != null && selectedVehicle.getRegistrationPlate() != null) {
				// Spaces and dashes are stripped, so "ABC-1234" becomes "ABC1234", which names the
				// directory deleted next.
				normalizedPlate = selectedVehicle.getRegistrationPlate()
						.replace(" ", "")
						.replace("-", "");
			}

			if (normalizedPlate != null) {
				// A failed directory delete is only logged, and the removal continues.
				try {
					AppUtils.deleteDirectory(this, normalizedPlate, false);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (removedPosition != null) {
				int position = removedPosition;
				List items = adapter.contentItems;
				if (items != null) {
					// The position is unboxed to int, so the raw List's remove(int) removes by
					// index, not by value.
					items.remove(position);
				}
				adapter.contentItems = items;
				adapter.notifyItemRemoved(position);
				removedPosition = null;
			}

			Bundle intentData = CommonUtils.createStringBundle(
					"NOTIFICATION_TYPE",
					"vehicleRemoved"
			);
			// The notification bundle is put on this activity's own intent, so
			// handleNotificationIntent treats the removal as a "vehicleRemoved" notification.
			getIntent().putExtra("NOTIFICATION_MESSAGE_BUNDLE", intentData);
			handleNotificationIntent(getIntent());

			// The list is rebuilt from the repository, and the registration screen opens if this
			// was the last vehicle.
			loadVehicles();
		}
	}

	@Subscribe
	public void onEvent(SearchFailure event) {
		if (event.request == this.vehicleDeleteRequest) {
			binding.loader.hide();
			// Every row is rebound so the list matches the adapter data after the failed removal.
			adapter.notifyDataSetChanged();

			// Show error message
			if (event.response != null && event.response.raw().code() == 412) {
				vehicleSheet.setVehicle(selectedVehicle);
				vehicleSheet.show();
			} else {
				ValidationUtils.showRequestError(this, event, 1, logTag);
			}
		}
	}

	@Subscribe
	public void onEvent(UserLoadFailure event) {
		if (event.request == this.loadRequest) {
			// The failure is marked as a refresh failure only when the swipe refresh was active.
			if (binding.swipeRefresh.isRefreshing()) {
				// The refreshing flag must be read before setRefreshing(false) below clears it.
				event.refreshing = true;
			}

			binding.swipeRefresh.setRefreshing(false);

			ValidationUtils.showRequestError(this, event, 1, logTag);
		}
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onEvent(UserSessionSavedEvent event) {
		// The event is sticky, so it can arrive right at registration; removing it stops a later
		// subscriber from receiving the same saved session again.
		if (event.request == this.loadRequest) {
			binding.loader.hide();
			EventBus.getDefault().removeStickyEvent(event);
			binding.swipeRefresh.setRefreshing(false);
			loadVehicles();
		}
	}

	public final void requestVehicleRemoval(Vehicle vehicle) {
		binding.loader.show();

		// A missing vehicle or id is sent as id 0.
		long id = vehicle != null && vehicle.getId() != null ? vehicle.getId() : 0;

		// The new request replaces the old one, so only its reply is matched by the subscribers
		// above.
		vehicleDeleteRequest = new VehicleRemoveRequest(id);
		EventBus.getDefault().post(vehicleDeleteRequest);
	}
}
