/*
 * Lets the user search vehicle models by typed text and pick one, in three modes set by intent
 * extras: hand the picked model back to the caller (SEARCH_VEHICLE_MODEL), complete a pending
 * vehicle's model (PENDING_VEHICLE_INFO), or go on to VehicleModelYearActivity. Each search or
 * save is posted on the EventBus as a request object kept in a field. Each @Subscribe handler
 * compares its reply's request with that field by reference, so replies to older requests, or to
 * other screens' requests, are ignored. The pending path chains calls: a years lookup, then either
 * the model-year screen (its result returns through onActivityResult) or a direct vehicle update,
 * and both end with RESULT_OK carrying the vehicle.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.analytics.AnalyticsTracker;
import bindings.VehicleSearchBinding;
import app.callbacks.TypedDelegate;
import app.dispatch3.ButtonClickListener;
import app.events.VehicleUpdateFailure;
import app.events.DebitErrorEvent;
import app.events.VehicleModelListEvent;
import app.events.CarValuationBrandListEvent;
import app.events.ValueCallFailure;
import app.events.StringPairFailure;
import app.events.VehicleModelSearchRequest;
import app.events.VehicleModelYearsRequest;
import app.events.VehicleModelYearsEvent;
import app.events.ValueRequest;
import app.events.VehicleBodyEvent;
import app.events.VehicleUpdatedEvent;
import app.listeners2.ActionClickListener2;
import app.listeners2.BaseActivity;
import app.listeners2.DismissListener;
import app.listeners2.TaskRunnable;
import app.util2.AppUtils;
import app.util2.DelayedTasks;
import app.util2.ValidationUtils;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBody;
import br.com.dormerix.zonaazul.model.VehicleBrand;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.dormerix.zonaazul.view.SearchTextView;
import br.com.jalravo.ftz.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
public class VehicleSearchModelActivity extends BaseActivity {

    public VehicleSearchBinding binding;
    public MultiTypeRecyclerAdapter adapter;
    /**
     * Chooses which request performSearch posts and which pair of handlers
     * (VehicleModelListEvent/StringPairFailure or CarValuationBrandListEvent/ValueCallFailure)
     * shows the results.
     */
    public boolean searchVehicleModel;
    public boolean pendingVehicleInfo;
    public boolean registerNewUser = false;
    public boolean addVehicle = false;
    public boolean editVehicle = false;
    public Vehicle vehicle;
    public VehicleBrandModel userVehicleBrand;
    public VehicleBrand vehicleBrand;
    /**
     * Only the latest request of each kind is kept, and replies are matched with ==, so posting a
     * new one makes any reply to the previous one ignored.
     */
    public ValueRequest searchRequest;
    public String trackingScreen;
    public VehicleModelSearchRequest vehicleSearchRequest;
    public VehicleModelYearsRequest modelsRequest;
    public VehicleBodyEvent saveVehicleRequest;

    /**
     * The query must be non-null because its length is read. Only queries of two or more
     * characters are tracked, so "a" is searched but not logged. Each call replaces the stored
     * request, so only the reply to the most recent query updates the list.
     */
    public final void performSearch(String query) {
        if (query.length() > 1) {
            AnalyticsTracker.getInstance(this).trackEvent(logTag, trackingScreen,
                    "search",
                    query);
        }
        // The progress view is hidden only by the handler whose reply matches the current request.
        binding.progressView.show();
        if (searchVehicleModel) {
            // The vehicle's type narrows the model search; with no vehicle it is sent as null.
            String type = null;
            if (this.vehicle != null)
                type = this.vehicle.getType();
            vehicleSearchRequest = new VehicleModelSearchRequest(query, type);
            EventBus.getDefault().post(vehicleSearchRequest);
        } else {
            searchRequest = new ValueRequest(query);
            EventBus.getDefault().post(searchRequest);
        }
    }

    /**
     * Forwards brand, user brand, vehicle and pending flag to the model-year screen. The analytics
     * label needs either vehicle or vehicleBrand to be non-null.
     */
    public final void openModelYearScreen() {
        Intent intent = new Intent(this, VehicleModelYearActivity.class);
        intent.putExtra("VEHICLE_BRAND_EXTRA", vehicleBrand);
        intent.putExtra("USER_VEHICLE_BRAND_EXTRA", userVehicleBrand);
        intent.putExtra("VEHICLE_EXTRA", vehicle);
        intent.putExtra("PENDING_VEHICLE_INFO", pendingVehicleInfo);
        AnalyticsTracker.getInstance(this).trackEvent(logTag, trackingScreen,
                "click",
                vehicle != null ? vehicle.getModel() : vehicleBrand.getModel(),
                null,
                false);
        // Only in pending mode is the result awaited (request 938), so onActivityResult can relay
        // the completed vehicle to this screen's caller.
        if (pendingVehicleInfo) {
            startActivityForResult(intent, 938);
        } else {
            startActivity(intent);
        }
    }

    /**
     * A picked model: completing a vehicle looks up the model's years (onLocationRefreshed); the vehicle forms get the
     * model back with their vehicle; the market value search goes on to the model's years.
     */
    public final void selectModel(VehicleBrand brand) {
        // In pending mode the brand argument is not read; the years lookup works from the
        // vehicleBrand field.
        if (pendingVehicleInfo) {
            onLocationRefreshed(true);
        } else if (searchVehicleModel) {
            // Copies brand and model names and ids onto the vehicle before returning it; with no
            // vehicle, only the brand goes back and VEHICLE_EXTRA is null.
            if (vehicle != null) {
                vehicle.setBrand(brand.getBrand());
                vehicle.setBrandId(brand.getBrandId());
                vehicle.setModel(brand.getModel());
                vehicle.setModelId(brand.getModelId());
            }
            // The result reuses the launching intent, so the caller also gets back its own extras
            // alongside the added ones.
            setResult(RESULT_OK, getIntent().putExtra("VEHICLE_BRAND_EXTRA", brand).putExtra("VEHICLE_EXTRA", vehicle));
            finish();
        } else {
            openModelYearScreen();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the model-year screen started in pending mode lands here.
        // The returned vehicle replaces the field and is passed on unchanged.
        if ((requestCode == 938) && (resultCode == RESULT_OK))  {
            vehicle = data.getParcelableExtra("VEHICLE_EXTRA");
            setResult(RESULT_OK, getIntent().putExtra("VEHICLE_EXTRA", vehicle));
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        // Hide keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden before leaving so it does not stay over the previous screen.
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        AnalyticsTracker.getInstance(this).trackEvent(logTag, trackingScreen,
                "click",
                "back",
                null,
                false);

        // super.onBackPressed is not called here; what follows rests on the TaskRunnable run after
        // 300 ms.
        DelayedTasks.postDelayed(this, new TaskRunnable(this, 6), 300L, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_search_model);

        // The header is padded by the status bar height and the list by the navigation bar height,
        // so content is not drawn under the system bars.
        int statusBarHeight = AppUtils.getStatusBarHeight();
        binding.header.setPadding(0, statusBarHeight, 0, 0);

        int navigationBarHeight = AppUtils.getNavigationBarHeight(this);
        binding.recyclerView.setPadding(0, 0, 0, navigationBarHeight);

        this.registered = true;

        vehicle = getIntent().getParcelableExtra("VEHICLE_EXTRA");
        searchVehicleModel = getIntent().getBooleanExtra("SEARCH_VEHICLE_MODEL", false);
        pendingVehicleInfo = getIntent().getBooleanExtra("PENDING_VEHICLE_INFO", false);
        userVehicleBrand = getIntent().getParcelableExtra("USER_VEHICLE_BRAND_EXTRA");
        registerNewUser = getIntent().getBooleanExtra("REGISTER_NEW_USER_EXTRA", false);
        addVehicle = getIntent().getBooleanExtra("ADD_VEHICLE_EXTRA", false);
        editVehicle = getIntent().getBooleanExtra("EDIT_VEHICLE_EXTRA", false);

        // Vehicle registration or adding uses the add-vehicle tracking screen. Everything else
        // counts as car valuation, with a separate screen name when completing a pending vehicle.
        if (registerNewUser || addVehicle) {
            trackingScreen = "add-vehicle";
            logTag = AnalyticsTracker.getScreenName(null, R.string.screen_register_vehicle_model_search, this);

        } else {
            trackingScreen = "car-valuation";
            if (pendingVehicleInfo) {
                logTag = AnalyticsTracker.getScreenName(null, R.string.screen_car_valuation_complete_model  , this);
            } else {
                logTag = AnalyticsTracker.getScreenName(null, R.string.screen_car_valuation_search, this);
            }
        }

        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);

        // MODEL_QUERY pre-fills the search field with text from the caller.
        String query = getIntent().getStringExtra("MODEL_QUERY");
        if (query != null) {
            binding.searchView.getInputText().setText(query);
        }

        binding.optionButton.setOnClickListener(new ActionClickListener2(this, 16));
        // The option button and its divider show only in model-search or pending mode.
        if ((!searchVehicleModel) && (!pendingVehicleInfo)) {
            binding.optionButton.setVisibility(View.GONE);
            binding.optionDivider.setVisibility(View.GONE);
        }
        binding.backButton.setOnClickListener(new ButtonClickListener(this, 8));

        binding.searchView.setListener(new DismissListener(this, 3));

        // The adapter is given a single view type, 0, for every row.
        adapter = new MultiTypeRecyclerAdapter(this, this,
                new int[]{0});
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.contentClickListener = new TypedDelegate(this, 26);

        // In model-search mode an empty query is posted at once so the list fills before typing.
        // It is not tracked (length under 2), and an empty reply does not show the empty view
        // because the query is empty.
        if (searchVehicleModel) {
            performSearch("");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so the search field regains focus and the keyboard reopens when
        // returning from another screen.
        if (!binding.searchView.hasFocus()) {
            binding.searchView.getInputText().requestFocus();
        }
        showKeyboard(binding.searchView.getInputText());
    }

    public void showKeyboard(View view) {
        // The keyboard is requested only if the view actually takes focus; SHOW_IMPLICIT lets the
        // system decline.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Subscribe
    public void onEvent(ValueCallFailure event) {
        if (event.request == searchRequest) {
            binding.progressView.hide();
            ValidationUtils.showRequestError(this,
                    event, 1, this.logTag);
        }
    }

    @Subscribe
    public void onEvent(CarValuationBrandListEvent event) {
        // The list is replaced even by a null or empty reply. The empty view appears only when the
        // request's query was non-empty, so a blank search with no brands leaves it as it was.
        if (event.request == searchRequest) {
            binding.progressView.hide();
            List<VehicleBrand> brands = event.list;
            adapter.setItems(brands);

            if (brands == null || brands.isEmpty()) {
                // The emptiness test reads the query stored in the request, while the no-results
                // event logs the field's current text, which can differ if the user kept typing.
                if (!((ValueRequest) event.request).value.isEmpty()) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    if (binding.searchView != null && binding.searchView.getInputText() != null && binding.searchView.getInputText().getText() != null)
                        AnalyticsTracker.getInstance(this).trackEvent(logTag, trackingScreen,
                                "no-results",
                                binding.searchView.getInputText().getText().toString());
                }
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onEvent(StringPairFailure event) {
        if (event.request == vehicleSearchRequest) {
            binding.progressView.hide();
            ValidationUtils.showRequestError(this,
                    event, 1, this.logTag);
        }
    }

    @Subscribe
    public void onEvent(VehicleModelListEvent event) {
        // Works like the brand list, but no-results is tracked only for queries of two or more
        // characters: "a" with no models shows the empty view without logging.
        if (event.request == vehicleSearchRequest) {
            binding.progressView.hide();
            List models = event.records;
            adapter.setItems(models);

            if (models == null || models.isEmpty()) {
                if (!((VehicleModelSearchRequest) event.request).first.isEmpty()) {
                    if (((VehicleModelSearchRequest) event.request).first.length() > 1) {
                        if (binding.searchView != null && binding.searchView.getInputText() != null && binding.searchView.getInputText().getText() != null)
                            AnalyticsTracker.getInstance(this).trackEvent(logTag, trackingScreen,
                                    "no-results",
                                    binding.searchView.getInputText().getText().toString());
                    }
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onLocationRefreshed(boolean locationEnabled) {
        // Without vehicleBrand this returns silently, and no loading view is shown.
        if (vehicleBrand == null)
            return;

        binding.loadingView.show();
        // Asks for the model years of vehicleBrand; its reply is handled by the
        // VehicleModelYearsEvent and DebitErrorEvent handlers.
        modelsRequest = new VehicleModelYearsRequest(vehicleBrand.getBrandId(), vehicleBrand.getModelId());
        EventBus.getDefault().post(modelsRequest);
    }

    @Subscribe
    public void onEvent(VehicleUpdatedEvent event) {
        // A confirmed save returns the vehicle as it was sent, with RESULT_OK, and closes the
        // screen.
        if (event.request == saveVehicleRequest) {
            binding.loadingView.hide();
            setResult(RESULT_OK, getIntent().putExtra("VEHICLE_EXTRA", vehicle));
            finish();
        }
    }

    @Subscribe
    public void onEvent(VehicleUpdateFailure event) {
        if (event.request == saveVehicleRequest) {
            binding.loadingView.hide();
            ValidationUtils.showRequestError(this,
                    event, 1, this.logTag);
        }
    }

    @Subscribe
    public void onEvent(VehicleModelYearsEvent event) {
        if (event.request == modelsRequest) {
            binding.loadingView.hide();
            List<?> models = event.tickets;

            // If there are years to pick from, the model-year screen opens; otherwise the vehicle
            // is saved straight away with its current year, brand, model and version.
            if (models != null && models.size() > 0) {
                // options found: let the user pick the model year
                openModelYearScreen();
            } else {
                // nothing to pick: update the vehicle directly
                VehicleBody body = new VehicleBody(vehicle.getYear(),
                        vehicle.getBrand(),
                        vehicle.getBrandId(),
                        vehicle.getModel(),
                        vehicle.getModelId(),
                        vehicle.getVersion(),
                        vehicle.getVersionId());
                Long vehicleId = vehicle.getId();
                // Without an id, nothing is posted and the loading view stays hidden, so the
                // screen simply remains open.
                if (vehicleId != null) {
                    binding.loadingView.show();
                    saveVehicleRequest = new VehicleBodyEvent(vehicleId, body);
                    EventBus.getDefault().post(saveVehicleRequest);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(DebitErrorEvent event) {
        // A failed years lookup is passed to the handleRequestError inherited from BaseActivity.
        if (event.request == modelsRequest) {
            binding.loadingView.hide();
            handleRequestError(event);
        }
    }
}
