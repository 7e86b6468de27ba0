/*
 * Shows a market valuation for one vehicle and, beside it, seller, lending and wildcard link cards
 * set up from remote strings. The vehicle comes from the "VEHICLE_EXTRA" extra or the repository's
 * selected vehicle, and a price request is posted whenever the vehicle has model, year and version
 * ids. onLocationRefreshed posts a VehiclePriceEvent and stores it in priceRequest, and the two
 * subscribers act only on events whose request is that same object. A reply fills the valuation
 * pages, and a network failure shows an error dialog. Activity results swap the vehicle, clear the
 * pages, or pass result code 5 back to the caller.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.tasks.ActionRunnable;
import app.analytics.AnalyticsTracker;
import bindings.VehicleMarketValueBinding;
import app.cache.ThemeUtils;
import app.cache.VehicleRepository;
import app.dispatch.DialogFactory;
import app.io.ApiException;
import app.events.ServiceFailureEvent;
import app.events.VehicleBrandModelEvent;
import app.events.VehiclePriceEvent;
import app.intercom.IntercomHelper;
import app.tag.ClickHandler;
import app.listeners2.BaseActivity;
import app.listeners2.ComboItemAdapter;
import app.listeners2.ListenerAction;
import app.listeners2.VehicleMarketValueClickListener;
import app.util2.AppUtils;
import app.util2.DelayedTasks;

import br.com.dormerix.zonaazul.model.City;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.dormerix.zonaazul.model.VehiclePriceBody;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.jalravo.ftz.R;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleMarketValueActivity extends BaseActivity {

	@SuppressWarnings("unused") public static final int NONE = 0;

	/**
	 * The subscribers match replies by identity against this field, so each new request silently
	 * drops replies to the previous one.
	 */
	public VehiclePriceEvent priceRequest;

	public Vehicle vehicle;
	public VehicleBrandModel brandModel;

	/**
	 * The seller and lending URLs come from remote strings; wildcardUrl is taken from the third
	 * part of the wildcard link string.
	 */
	public String sellerUrl;
	public String lendingUrl;
	public String wildcardUrl;

	public VehicleMarketValueBinding binding;
	public SelectVehicleBottomSheet vehicleSelector;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_market_value);
		setSupportActionBar(binding.toolbarLayout.getToolbar());
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		binding.toolbarLayout.setTitle(R.string.vehicle_market_value_title);
		registered = true;

		// Extras

		vehicle = getIntent().getParcelableExtra("VEHICLE_EXTRA");

		// Links

		sellerUrl = AppUtils.getRemoteString("car_valuation_seller_url");
		lendingUrl = AppUtils.getRemoteString("car_valuation_lending_url");

		City city = ThemeUtils.getCurrentCity();
		String state = city != null ? city.getState() : null;
		// With a state of "SP" the key looked up is "car_valuation_wildcard_link_sp"; without a
		// city or state it is the plain key.
		String cityNameSuffix = state != null ? "_" + state.toLowerCase(Locale.getDefault()) : "";

		String wildcardUrls = AppUtils.getRemoteString("car_valuation_wildcard_link" + cityNameSuffix);
		// A missing or empty state-specific value falls back to the plain key.
		if (wildcardUrls == null || wildcardUrls.isEmpty()) {
			wildcardUrls = AppUtils.getRemoteString("car_valuation_wildcard_link");
		}

		if (wildcardUrls != null && !wildcardUrls.isEmpty()) {
			// [Seller]|[Lending]|[Wildcard]
			String[] urls = wildcardUrls.split("\\|");
			// With fewer than three parts no links are bound and wildcardUrl stays null, though
			// hasWildcard below still depends only on the raw string being non-empty.
			if (urls.length >= 3) {
				binding.setSellerLink(urls[0]);
				binding.setLendingLink(urls[1]);
				wildcardUrl = urls[2];
			}
		}

		// Counts the lending and wildcard sources that are present, from 0 to 2.
		int availableLinks = 0;
		boolean hasLending = lendingUrl != null && !lendingUrl.isEmpty();
		boolean hasWildcard = wildcardUrls != null && !wildcardUrls.isEmpty();

		if (hasLending) {
			availableLinks++;
		}
		if (hasWildcard) {
			availableLinks++;
		}

		// Update buttons visibility
		binding.lendingButton.setVisibility(!hasWildcard && hasLending ? View.VISIBLE : View.GONE);

		boolean isSeller = sellerUrl != null && !sellerUrl.isEmpty();
		// Because && binds before ||, this reads (isSeller && availableLinks == 1) || hasLending
		// || hasWildcard.
		boolean showLinks = isSeller && availableLinks == 1 || hasLending || hasWildcard;

		binding.sellerCard.setVisibility(isSeller ? View.VISIBLE : View.GONE);
		binding.linksSection.setVisibility(showLinks ? View.VISIBLE : View.GONE);
		// Example: wildcard alone gives availableLinks 1, so the links section shows but the
		// wildcard card stays hidden; wildcard plus lending gives 2, which shows the wildcard card
		// and hides both lending views.
		binding.wildcardCard.setVisibility(hasWildcard && availableLinks > 1 ? View.VISIBLE : View.GONE);
		binding.lendingCard.setVisibility(!hasWildcard && hasLending ? View.VISIBLE : View.GONE);

		// Select car
		if (vehicle == null) {
			// Without the extra, the repository's selected vehicle is used.
			vehicle = VehicleRepository.getSelectedVehicle(this);
		}
		binding.bindVehicle(vehicle);

		// Tracker
		this.logTag = AnalyticsTracker.getScreenName(null, R.string.screen_car_valuation, this);

		if (currentUser == null) {
			currentUser = VehicleRepository.getUser();
		}
		IntercomHelper.updateUser("CAR_VALUATION", currentUser);

		// Show feedback message
		String typeformMessageCallback = getIntent().getStringExtra("typeformMessageCallback");

		// A non-empty feedback message from the intent is shown once as a success dialog.
		if (typeformMessageCallback != null && !typeformMessageCallback.isEmpty()) {
			DialogFactory.create(this, null).show(
					null,
					typeformMessageCallback,
					1000L,
					"SUCCESS"
			);
		}

		// Listeners
		binding.toolbarLayout.getHelpButton().setOnClickListener(new VehicleMarketValueClickListener(this, 0));
		binding.infoButton.setOnClickListener(new ClickHandler(this, 4));

		vehicleSelector = binding.vehicleSelectorView;
		vehicleSelector.setActivity(this);
		vehicleSelector.setEventListener(new ListenerAction(this, 2));

		binding.wildcardButton.setOnClickListener(new VehicleMarketValueClickListener(this, 1));
		binding.sellerButton.setOnClickListener(new VehicleMarketValueClickListener(this, 2));
		binding.sellerCard.setOnClickListener(new VehicleMarketValueClickListener(this, 3));
		binding.lendingButton.setOnClickListener(new VehicleMarketValueClickListener(this, 4));
		binding.priceButton.setOnClickListener(new VehicleMarketValueClickListener(this, 5));

		// The tabs stay hidden until showValuationPages receives at least one model.
		binding.tabLayout.setVisibility(View.GONE);

		binding.vehicleCard.setOnClickListener(new VehicleMarketValueClickListener(this, 6));

		// Load data
		if (vehicle == null) {
			// If no vehicle could be found, an ActionRunnable with code 17 is scheduled after a
			// delay of 250.
			DelayedTasks.postDelayed(this, new ActionRunnable(this, 17), 250, false);
		}

	}

	@Override
	public final void onResume() {
		super.onResume();
		AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
	}

	@Override
	public final void onStart() {
		// The vehicle is resolved and bound on each start, not only in onCreate.
		if (vehicle == null) {
			vehicle = VehicleRepository.getSelectedVehicle(this);
		}
		binding.bindVehicle(vehicle);

		// Only a vehicle with model, year and version ids can be priced, so each start with such a
		// vehicle posts a new price request.
		if (vehicle != null && vehicle.getModelId() != null && vehicle.getYear() != null && vehicle.getVersionId() != null) {
			onLocationRefreshed(true);
		}

		super.onStart();
	}

	@Override
	public final void onBackPressed() {
		// The back click is tracked even when it only closes the vehicle selector.
		AnalyticsTracker.getInstance(this).trackEvent(
				logTag,
				"car-valuation",
				"click",
				"back",
				null,
				false
		);

		// An open selector takes the back press and closes, and the activity stays open.
		if (vehicleSelector != null && vehicleSelector.isShown()) {
			vehicleSelector.hide();
			return;
		}

		super.onBackPressed();
		finish();
		animateSlideFromLeft();
	}

	@Override
	public final void onLocationRefreshed(boolean hasLocation) {
		if (vehicle == null) {
			return;
		}

		binding.loader.show();

		// The price body is built from the version id and year only.
		VehiclePriceBody priceBody = new VehiclePriceBody(vehicle.getVersionId(), vehicle.getYear());
		priceRequest = new VehiclePriceEvent(priceBody);
		EventBus.getDefault().post(priceRequest);
	}

	public final void showValuationPages(ArrayList<VehicleBrandModel> vehicleBrandModel) {
		// An empty list builds an adapter with no pages and leaves the tab visibility as it was.
		if (vehicleBrandModel.size() > 0) {
			binding.tabLayout.setVisibility(View.VISIBLE);
		}

		// Every page uses the same item layout, one per brand model.
		int[] pageLayouts = new int[vehicleBrandModel.size()];
		Arrays.fill(pageLayouts, R.layout.item_vehicle_market_value);

		ComboItemAdapter adapter = new ComboItemAdapter(this, this, pageLayouts, vehicleBrandModel, pageLayouts);
		binding.viewPager.setAdapter(adapter);
		binding.tabLayout.setupWithViewPager(binding.viewPager);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 938 resets the vehicle and prices it only when the returned one has model, year
		// and version ids; otherwise nothing is bound and no request is posted.
		if (requestCode == 938 && resultCode == RESULT_OK) {
			vehicle = null;

			if (data != null) {
				vehicle = data.getParcelableExtra("VEHICLE_EXTRA");
			}

			if (vehicle != null && vehicle.getModelId() != null && vehicle.getYear() != null && vehicle.getVersionId() != null) {
				binding.bindVehicle(vehicle);
				onLocationRefreshed(true);
			}
		} else if (requestCode == 205 && resultCode == RESULT_OK) {
			// Request 205 takes the returned vehicle, or the selected one when there is no data,
			// then clears the pages and the brand model.
			vehicle = data != null ?
					data.getParcelableExtra("VEHICLE_EXTRA") :
					VehicleRepository.getSelectedVehicle(this);

			binding.bindVehicle(vehicle);
			showValuationPages(new ArrayList<>());
			binding.bindBrandModel(null);

		} else if (requestCode == 206 && resultCode == RESULT_OK) {
			vehicle = data != null ?
					data.getParcelableExtra("VEHICLE_EXTRA") :
					VehicleRepository.getSelectedVehicle(this);

			binding.bindVehicle(vehicle);

		} else if (resultCode == 5) {
			setResult(5, data);
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	// Event Bus
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Subscribe
	public void onEvent(VehicleBrandModelEvent event) {
		Object request = event.request;
		VehicleBrandModel model = event.vehicleBrandModel;

		// Only the reply to the latest price request is handled.
		if (request == priceRequest) {
			binding.loader.hide();

			brandModel = model;
			ArrayList<VehicleBrandModel> vehicleBrandModel = new ArrayList<>();
			// The single model is wrapped in a one-item list so it can feed the pager adapter.
			vehicleBrandModel.add(model);

			binding.bindVehicle(vehicle);
			// Pages are shown only when the vehicle has a non-empty version name; otherwise the
			// brand model is cleared.
			if (vehicle.getVersion() != null && !vehicle.getVersion().isEmpty()) {
				showValuationPages(vehicleBrandModel);
				binding.bindBrandModel(vehicleBrandModel.get(0));
			} else {
				binding.bindBrandModel(null);
			}
		}
	}

	@Subscribe
	public void onEvent(ServiceFailureEvent event) {
		if (event.request == priceRequest) {
			binding.loader.hide();
			// The brand model is cleared on any failure, but only the three network-type
			// exceptions below show a dialog.
			binding.bindBrandModel(null);

			if (event.throwable instanceof ConnectException ||
					event.throwable instanceof ApiException ||
					event.throwable instanceof UnknownHostException) {

				// ConnectException maps to "CONNECT", ApiException to "TIMEOUT", and
				// UnknownHostException to "UNKNOWN".
				String errorType = event.throwable instanceof ConnectException ?
						"CONNECT" :
						event.throwable instanceof ApiException ? "TIMEOUT" : "UNKNOWN";

				errorDialog.showNetworkError(VehicleMarketValueActivity.this, errorType);
			}
		}
	}
}
