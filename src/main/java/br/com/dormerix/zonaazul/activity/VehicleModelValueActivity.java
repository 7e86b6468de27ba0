/*
 * Shows the market value of one vehicle version in one model year. onCreate reads the vehicle,
 * version, year and an optional exchange model from the intent. It loads stored vehicles with a
 * version into the picker list and, when a version is present, posts a price request on the
 * EventBus. Responses reach the subscribed onEvent methods, which act only when the event's
 * request is the same object as pendingRequest. The first result fills purchaseModel and any later
 * one fills exchangeModel, and the pager is rebuilt with one or two pages after every non-null
 * result. Back either closes an open picker list or returns to VehicleMarketValueActivity.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.ValueActivityBinding;
import app.binding.ValueTracker;
import app.events.VehicleBrandModelEvent;
import app.events.ServiceFailureEvent;
import app.events.VehiclePriceEvent;
import app.analytics.AnalyticsTracker;
import app.cache.VehicleRepository;
import app.dispatch3.EventRouter;
import app.intercom.IntercomHelper;
import app.listeners2.ActionClickListener2;
import app.listeners2.BaseActivity;
import app.listeners2.VehicleModelValueBinder;
import app.ui.components.ComboSelectorView;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.dormerix.zonaazul.model.VehiclePriceBody;
import br.com.dormerix.zonaazul.model.VehicleVersion;
import br.com.jalravo.ftz.R;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleModelValueActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public ValueActivityBinding binding;

    public VehiclePriceBody priceBody;
    public VehiclePriceEvent pendingRequest;

    public Vehicle vehicle;
    public VehicleVersion version;
    public Integer year;

    public VehicleBrandModel purchaseModel;
    public VehicleBrandModel exchangeModel;

    public int selectedTab;

    public Vehicle userVehicle;
    public ComboSelectorView vehicleListView;
    public ValueTracker pageTracker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_model_value);

        binding.toolbar.setTitle(R.string.vehicle_market_value_title);
        binding.toolbar.getCloseButton().setOnClickListener(new ActionClickListener2(this, 15));

        registered = true;

        // A missing "year" extra gives 0, so the log path then holds "/0/".
        year = getIntent().getIntExtra("year", 0);
        vehicle = getIntent().getParcelableExtra("vehicle");
        version = getIntent().getParcelableExtra("vehicleVersion");
        // If the intent already carries an exchange model, the first price result becomes
        // purchaseModel and the pager shows two pages at once.
        exchangeModel = getIntent().getParcelableExtra("USER_VEHICLE_BRAND_EXTRA");

        userVehicle = VehicleRepository.getSelectedVehicle(this);

        String vName = vehicle != null ? vehicle.getModel() : "";
        String vVersion = version != null ? version.getVersion() : "";

        // The analytics path is the search screen name followed by model, year, version and
        // "/result/", with empty text for a missing model or version.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_car_valuation_search, this) +
                vName + "/" + year + "/" + vVersion + "/result/";

        if (currentUser == null) {
            currentUser = VehicleRepository.getUser();
        }

        IntercomHelper.updateUser("CAR_VALUATION", currentUser);

        List<Vehicle> vehicles = null;
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm returns unmanaged copies, so the list stays usable after the Realm is
        // closed below; only vehicles with a versionId are loaded.
        vehicles = realm.copyFromRealm(realm.where(Vehicle.class)
                .isNotNull("versionId")
                .findAll());
        realm.close();

        // When the repository has no selected vehicle, the first stored vehicle becomes the
        // default.
        if (userVehicle == null && vehicles != null && !vehicles.isEmpty()) {
            userVehicle = vehicles.get(DEFAULT_ID);
        }

        vehicleListView = new ComboSelectorView(this);

        vehicleListView.setupList(
                "Seus ve\u00edculos",
                R.layout.item_vehicle_version,
                252,
                vehicles
        );
        vehicleListView.setItemEventListener(new EventRouter(this, 25));

        // Without a version no price request is posted, and the loader is never shown.
        if (version != null) {
            priceBody = new VehiclePriceBody(version.getId(), year);
            onLocationRefreshed(true);
        }

    }

    @Override
    public final void onLocationRefreshed(boolean refreshed) {

        binding.loader.show();

        // A new event object is created on every refresh, and its identity is the key the handlers
        // match on, so answers to older requests are dropped.
        pendingRequest = new VehiclePriceEvent(priceBody);

        EventBus.getDefault().post(pendingRequest);

    }

    @Subscribe
    public void onEvent(ServiceFailureEvent event) {

        if (event.request != pendingRequest) {
            return;
        }

        binding.loader.hide();

        handleRequestError(event);

    }

    @Subscribe
    public void onEvent(VehicleBrandModelEvent event) {

        if (event.request != pendingRequest) {
            return;
        }

        binding.loader.hide();

        // A null result hides the tabs and leaves both stored models unchanged.
        if (event.vehicleBrandModel == null) {
            binding.tabs.setVisibility(View.GONE);
            return;
        }

        // The first result is the purchase value, a later one the exchange value
        if (purchaseModel == null) {
            purchaseModel = event.vehicleBrandModel;
        } else {
            exchangeModel = event.vehicleBrandModel;
        }

        if (purchaseModel != null) {

            // One page when only a purchase value exists, two when an exchange value exists as
            // well; for example, purchase plus exchange gives layouts of length 2.
            int[] layouts = new int[exchangeModel == null ? 1 : 2];

            layouts[0] = R.layout.item_user_vehicle_market_value;

            if (exchangeModel != null) {
                layouts[1] = R.layout.item_vehicle_market_exchange;
            }

            VehicleModelValueBinder adapter = new VehicleModelValueBinder(
                    this,
                    this,
                    layouts,
                    purchaseModel,
                    exchangeModel
            );

            binding.viewPager.setAdapter(adapter);
            binding.tabs.setupWithViewPager(binding.viewPager);

            if (binding.tabs != null && binding.tabs.getTabAt(0) != null) {
                binding.tabs.getTabAt(0).setText("Valor na compra");

                if (exchangeModel != null) {
                    // Tab 1 exists here because exchangeModel is non-null exactly when layouts has
                    // two entries.
                    binding.tabs.getTabAt(1).setText("Valor na troca");
                }

            }

            // selectedTab is applied only when there are two pages; with one page the tab strip is
            // hidden.
            if (layouts.length > 1) {
                binding.viewPager.setCurrentItem(selectedTab, true);
            } else {
                binding.tabs.setVisibility(View.GONE);
            }

        }

        binding.setYear(year);
        binding.setFuelType(version.getFuelType());
        binding.setPurchaseModel(purchaseModel);

    }

    @Override
    public final void onResume() {

        super.onResume();

        // The screen is tracked on every resume under the path built in onCreate.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);

    }

    @Override
    public final void onBackPressed() {

        // An open vehicle list is closed first
        if (vehicleListView != null && vehicleListView.expanded) {
            vehicleListView.animateIn(true);
            return;
        }

        Intent intent = new Intent(this, VehicleMarketValueActivity.class);
        // CLEAR_TOP brings an existing VehicleMarketValueActivity to the front and finishes the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);

        animateSlideFromLeft();

        finishAfterTransition();

    }

}
