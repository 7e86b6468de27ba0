/*
 * Lists the versions of a vehicle model for one year so the user can pick one. The versions come
 * either from the VehicleBrandModelYears in the intent, where position selects the year entry, or
 * from a versions request posted on the EventBus with the vehicle's brand id, model id and year. A
 * header showing the model sits above the list. The row layout depends on whether the screen
 * completes a pending vehicle record. Taps go through ActionDispatcher, and the save started there
 * is held in request. A matching VehicleUpdatedEvent returns the vehicle as this activity's
 * result. Each handler acts only on responses whose request is the same object it posted.
 */
package br.com.dormerix.zonaazul.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.analytics.AnalyticsTracker;
import app.binding.VersionActivityBinding;
import app.events.VehicleUpdateFailure;
import app.events.VehicleVersionsFailure;
import app.events.VehicleBodyEvent;
import app.events.VehicleUpdatedEvent;
import app.events.VehicleListEvent;
import app.events.VersionsRequestEvent;
import app.listeners.HeaderItem;
import app.listeners2.ActionDispatcher;
import app.listeners2.BaseActivity;
import app.util2.AppUtils;
import app.util2.ValidationUtils;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.dormerix.zonaazul.model.VehicleBrandModelYears;
import br.com.dormerix.zonaazul.model.VehiclePriceYear;
import br.com.jalravo.ftz.R;

import app.decoration.SpacingItemDecoration;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleModelVersionActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public VersionActivityBinding binding;

    public MultiTypeRecyclerAdapter adapter;

    public Vehicle vehicle;
    public VehicleBodyEvent request;
    public VersionsRequestEvent priceRequest;

    public int position;
    public int year;

    public boolean pendingVehicleInfo;
    public VehicleBrandModel userVehicleBrand;
    public VehicleBrandModel model;

    public VehicleBrandModelYears brandModelYears;
    public List years;

    public View progressView;
    public View contentView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_model_version);

        int padding = AppUtils.getNavigationBarHeight(this);
        binding.recyclerView.setPadding(0, 0, 0, padding);

        setSupportActionBar(binding.toolbar.getToolbar());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.setTitle(R.string.vehicle_market_value_title);

        position = getIntent().getIntExtra("position", 0);
        brandModelYears = getIntent().getParcelableExtra("vehicleBrandModelYears");

        if (brandModelYears != null) {
            model = brandModelYears.getModel();
            years = brandModelYears.getYears();
        }

        vehicle = getIntent().getParcelableExtra("VEHICLE_EXTRA");
        pendingVehicleInfo = getIntent().getBooleanExtra("PENDING_VEHICLE_INFO", false);
        userVehicleBrand = getIntent().getParcelableExtra("USER_VEHICLE_BRAND_EXTRA");
        // -1 marks a missing year; it is later replaced by the vehicle's year or by the chosen
        // year entry.
        year = getIntent().getIntExtra("year", -1);

        String vName = "";

        if (vehicle != null) {

            vName = vehicle.getModel();

            // Without a model from the intent, the header is built from the vehicle
            if (model == null) {

                HashMap<String, String> thumbs = new HashMap<>();
                // The same image URL is used for all three density keys.
                thumbs.put("@1x", vehicle.getImageUrl());
                thumbs.put("@2x", vehicle.getImageUrl());
                thumbs.put("@3x", vehicle.getImageUrl());

                year = vehicle.getYear();
                model = new VehicleBrandModel(vehicle.getBrand(), vehicle.getModel(), vehicle.getYear(), thumbs);
            }

        }

        // When completing a pending record, the log tag is a fixed screen name. Otherwise it is
        // the search name plus model and year, for example a 2018 model gives
        // "<name>model/2018/version/".
        if (pendingVehicleInfo) {
            logTag = AnalyticsTracker.getScreenName(null, R.string.screen_car_valuation_completion, this);
        } else {
            StringBuilder builder = new StringBuilder()
                    .append(AnalyticsTracker.getScreenName(null, R.string.screen_car_valuation_search, this))
                    .append(vName).append("/");
            logTag = builder.append(year).append("/version/").toString();
        }

        // The pending flow uses the plain version row, and the search flow uses the row that shows
        // a value.
        int layout = pendingVehicleInfo ? R.layout.item_vehicle_model_version : R.layout.item_vehicle_model_version_value;

        adapter = new MultiTypeRecyclerAdapter(this, this, layout, new int[]{0});
        adapter.addHeader(new HeaderItem(model, 0, R.layout.header_vehicle_model_version, 253));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        SpacingItemDecoration decoration = new SpacingItemDecoration(
                0,
                0,
                0,
                (int) getResources().getDimension(R.dimen.list_item_spacing),
                true
        );

        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);

        if (pendingVehicleInfo) {
            setTitle("Qual é a versão?");
        }

        adapter.contentClickListener = new ActionDispatcher(this, 3);

        // Years from the intent take priority. Only without them is a network request made, and
        // with neither years nor a vehicle the list holds just the header.
        if (years != null) {

            showVersionsForYear();

        } else if (vehicle != null) {

            String brandId = vehicle.getBrandId();
            String modelId = vehicle.getModelId();
            // year is set before the request so that onLocationRefreshed sends the vehicle's year.
            year = vehicle.getYear();

            // The request is posted only when both ids exist, since the service body needs them.
            if (brandId != null && modelId != null) {
                onLocationRefreshed(true);
            }

        }

    }

    @Override
    public final void onLocationRefreshed(boolean refreshed) {

        // The request is built from the vehicle's ids, so nothing is sent without a vehicle.
        if (vehicle == null) {
            return;
        }

        binding.loader.hide();

        String brandId = vehicle.getBrandId();
        String modelId = vehicle.getModelId();

        // priceRequest is replaced on each call, which makes responses to earlier calls fail the
        // identity check in the handlers.
        priceRequest = new VersionsRequestEvent(
            brandId,
            modelId,
            year
        );

        EventBus.getDefault().post(priceRequest);

    }

    @Override
    public final void onResume() {

        super.onResume();

        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);

    }

    @Override
    public final void onBackPressed() {

        AnalyticsTracker.getInstance(this).trackEvent(logTag, "car-valuation", "click", "back", null, false);

        finish();
        animateSlideFromLeft();

    }

    @Subscribe
    public void onEvent(VehicleListEvent event) {

        if (event.request != priceRequest) {
            return;
        }

        binding.loader.show();

        List vehicles = event.vehicles;

        // A non-positive year, such as the -1 default, falls back to the vehicle's year; vehicle
        // is non-null here because the request is only posted when it exists.
        if (year <= 0) {
            year = vehicle.getYear();
        }

        // The versions from the response replace the list items below the header.
        adapter.setItems(vehicles);

    }

    @Subscribe
    public void onEvent(VehicleVersionsFailure response) {

        if (response.request != priceRequest) {
            return;
        }

        binding.loader.show();

        handleRequestError(response);

    }

    @Subscribe
    public void onEvent(VehicleUpdatedEvent event) {

        // request is set by the version tap (ActionDispatcher kind 3).
        if (event.request != request) {
            return;
        }

        binding.loader.show();

        // The vehicle is written into this activity's own intent, which is then returned as the
        // result.
        setResult(RESULT_OK, this.getIntent().putExtra("VEHICLE_EXTRA", vehicle));
        finish();

    }

    @Subscribe
    public void onEvent(VehicleUpdateFailure event) {

        if (event.request != request) {
            return;
        }

        binding.loader.show();

        ValidationUtils.showRequestError(this, event, 1, logTag);

    }

    /**
     * Shows the versions of the year entry at index position; position must be a valid index into
     * years or get throws. For example, with years [2021, 2020, 2019] and position 2, year becomes
     * 2019 and that entry's versions fill the list. Entries without versions or a year are
     * ignored.
     */
    public final void showVersionsForYear() {

        if (brandModelYears == null) {
            return;
        }

        VehiclePriceYear y = (VehiclePriceYear)years.get(position);

        if (y == null || y.getVersions() == null || y.getYear() == null) {
            return;
        }

        year = y.getYear();

        adapter.setItems(y.getVersions());

    }

}
