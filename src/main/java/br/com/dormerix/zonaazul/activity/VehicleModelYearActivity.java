/*
 * Lets the user pick a model year for a vehicle model. onCreate reads the vehicle and flags from
 * the intent, sets up the list and immediately posts a brand-and-model request on the EventBus.
 * The response fills the list with the model's years from the service, or with a generated
 * descending range when the service has none, and then adds a model header. A year tap goes
 * through ActionDispatcher, which sets saveRequest. A matching success puts the vehicle into the
 * result and leaves the screen. A result from the next screen for request code 938 is forwarded
 * the same way.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.analytics.AnalyticsTracker;
import app.binding.YearActivityBinding;
import app.events.VehicleUpdateFailure;
import app.events.BrandModelEvent;
import app.events.VehicleYearsFailure;
import app.events.VehicleBodyEvent;
import app.events.VehicleBrandModelBodyHolder;
import app.events.VehicleUpdatedEvent;
import app.listeners.HeaderItem;
import app.listeners2.ActionDispatcher;
import app.listeners2.BaseActivity;
import app.util2.AppUtils;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBrand;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.dormerix.zonaazul.model.VehicleBrandModelBody;
import br.com.dormerix.zonaazul.model.VehicleBrandModelYears;
import br.com.dormerix.zonaazul.model.VehiclePriceYear;
import br.com.jalravo.ftz.R;

import app.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleModelYearActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public YearActivityBinding binding;
    public MultiTypeRecyclerAdapter adapter;

    public Vehicle vehicle;
    public boolean pendingVehicleInfo;
    public boolean yearsGenerated;
    public VehicleBrandModelYears brandModelYears;
    public VehicleBrandModel userVehicleBrand;
    public VehicleBrandModelBodyHolder modelsRequest;
    public VehicleBodyEvent saveRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_model_year);

        int padding = AppUtils.getNavigationBarHeight(this);
        binding.recyclerView.setPadding(0, 0, 0, padding);

        setSupportActionBar(binding.toolbar.getToolbar());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.setTitle(R.string.vehicle_market_value_title);

        registered = true;

        vehicle = getIntent().getParcelableExtra("VEHICLE_EXTRA");
        pendingVehicleInfo = getIntent().getBooleanExtra("PENDING_VEHICLE_INFO", false);
        userVehicleBrand = getIntent().getParcelableExtra("USER_VEHICLE_BRAND_EXTRA");

        String vName = vehicle != null ? vehicle.getModel() : "";

        // The pending flow uses the completion screen name; the search flow appends the model name
        // and "/year/".
        logTag = pendingVehicleInfo 
                ? AnalyticsTracker.getScreenName(null, R.string.screen_car_valuation_complete_year, this) 
                : AnalyticsTracker.getScreenName(null, R.string.screen_car_valuation_search, this) + vName + "/year/";

        adapter = new MultiTypeRecyclerAdapter(this, this, new int[]{0});

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(
            0,
            0,
            0,
            (int) AppUtils.dpToPx(2.0F),
            true
        ));

        binding.recyclerView.setAdapter(adapter);

        adapter.contentClickListener = new ActionDispatcher(this, 4);

        if (pendingVehicleInfo) {
            setTitle("Cadastro de veículo");
        }

        // The years request is posted at creation without waiting for any other input.
        onLocationRefreshed(true);

    }

    @Override
    public final void onLocationRefreshed(boolean refreshed) {

        binding.loader.hide();

        VehicleBrand brand = getIntent().getParcelableExtra("VEHICLE_BRAND_EXTRA");

        String brandId = vehicle != null ? vehicle.getBrandId() : null;
        String modelId = vehicle != null ? vehicle.getModelId() : null;

        // A brand extra overrides the vehicle's ids; with neither present, both ids sent in the
        // body are null.
        if (brand != null) {
            brandId = brand.getBrandId();
            modelId = brand.getModelId();
        }

        VehicleBrandModelBody body = new VehicleBrandModelBody(brandId, modelId);
        modelsRequest = new VehicleBrandModelBodyHolder(body);

        EventBus.getDefault().post(modelsRequest);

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
        animateFadeIn();

    }

    @Subscribe
    public void onEvent(BrandModelEvent event) {

        if (event.request != modelsRequest) {
            return;
        }

        binding.loader.show();

        brandModelYears = event.brandModels;
        // The list is cleared before the null check, so a null response leaves an empty list
        // instead of stale years.
        adapter.clear();

        if (brandModelYears == null) {
            return;
        }

        VehicleBrandModel model = brandModelYears.getModel();
        List<VehiclePriceYear> years = brandModelYears.getYears();

        // No years from the service: offer every year from the current one down to 1901
        if (years == null || years.size() == 0) {

            // Records that the years were generated on the device rather than returned by the
            // service.
            yearsGenerated = true;

            int index = Calendar.getInstance().get(Calendar.YEAR);
            ArrayList<VehiclePriceYear> generated = new ArrayList<VehiclePriceYear>();

            // If the current year is Y, the list is Y, Y-1, and so on down to 1901, which is
            // Y-1900 entries.
            while (index > 1900) {

                VehiclePriceYear item = new VehiclePriceYear(index);
                generated.add(item);

                index -= 1;

            }

            brandModelYears.setYears(generated);

        }

        adapter.setItems(brandModelYears.getYears());
        // The header is added after the items are set, so it sits above the year rows.
        adapter.addHeader(new HeaderItem(model, 1, R.layout.header_vehicle_model, 145));

    }

    @Subscribe
    public void onEvent(VehicleYearsFailure response) {

        if (response.request != modelsRequest) {
            return;
        }

        binding.loader.show();

        handleRequestError(response);

    }

    @Subscribe
    public void onEvent(VehicleUpdateFailure event) {

        // saveRequest is set by the year tap (ActionDispatcher kind 4).
        if (event.request != saveRequest) {
            return;
        }

        binding.loader.show();

        handleRequestError(event);

    }

    @Subscribe
    public void onEvent(VehicleUpdatedEvent event) {

        if (event.request != saveRequest) {
            return;
        }

        binding.loader.show();

        // The vehicle is stored in this activity's own intent, which is then set as the result.
        getIntent().putExtra("VEHICLE_EXTRA", vehicle);

        setResult(RESULT_OK, getIntent());

        // Leaving through onBackPressed also sends the back-click analytics event and plays the
        // fade animation.
        onBackPressed();

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result for request code 938 is handled here. The returned vehicle replaces
        // the field and is passed on as this screen's result, and every other result goes to the
        // base class.
        if (requestCode == 938 && resultCode == RESULT_OK) {

            vehicle = data.getParcelableExtra("VEHICLE_EXTRA");

            getIntent().putExtra("VEHICLE_EXTRA", vehicle);

            setResult(RESULT_OK, getIntent());

            finish();

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

}
