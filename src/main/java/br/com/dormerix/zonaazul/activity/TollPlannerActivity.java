/*
 * Lets the user build a toll route from an origin and one or more destinations, pick a trailer
 * axle option and request toll results. A location fix is reverse-geocoded into slot 0 of
 * addressList. Addresses returned through onActivityResult fill other slots, and updateButtons
 * recomputes the button state after each change. addressList is shared by the adapter, the
 * saved-instance state and the next screen, and it holds at least two slots. Results arrive as
 * EventBus events matched against requestId. A success opens TollPlannerRouteActivity with the
 * results, the address list and the dashboard bundle, while a failure shows an error.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.analytics.AnalyticsTracker;
import app.cache.VehicleRepository;
import app.ui.components.ComboSelectorView;
import databinding.ActivityTollPlannerBinding;
import app.events.PlateData;
import app.events.PlateDataFailure;
import app.events.PlateDataListEvent;
import app.intercom.IntercomHelper;
import app.location.LocationResultListener;
import location.Geocoder;
import app.listeners.HeaderItem;
import app.listeners.ItemAdapter;
import app.listeners2.BaseActivity;
import app.listeners2.TaskRunnable;
import app.listeners2.TollPlannerClickListener;
import app.listeners2.TollPlannerListener;
import app.util2.AppUtils;
import app.util2.DelayedTasks;
import app.util2.DeviceCapabilities;
import app.util2.ValidationUtils;

import br.com.dormerix.zonaazul.model.AddressSearchResult;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;
import br.com.dormerix.zonaazul.model.VehicleAxis;
import br.com.jalravo.ftz.R;

import java.io.Serializable;
import java.util.ArrayList;

public class TollPlannerActivity extends BaseActivity implements LocationResultListener {
    public static final int initialIndex = 0;
    public ActivityTollPlannerBinding binding;
    public Geocoder locationHelper;
    public MultiTypeRecyclerAdapter addressAdapter;
    /**
     * Slot 0 is the origin and slot 1 the first destination. A slot holds null until an address is
     * chosen, and the adapter displays this same list object.
     */
    public ArrayList addressList;
    public VehicleAxis selectedAxis;
    public ComboSelectorView axisPicker;
    public ZalreLorDashboard zalreLorDashboard;
    /**
     * The event handlers act only on events whose request is this exact object, compared by
     * reference.
     */
    public PlateData requestId;
    /**
     * Set once the delayed task has been posted or the search screen has returned, so later
     * location fixes don't post it again.
     */
    public boolean awaitingAddress;

    @Override
    public final int getGpsDialogMessageRes() {
        return (R.string.gps_toll_planner_message);
    }

    /**
     * Needs at least two entries. Calculate is enabled only when origin and first destination are
     * both set. Swap is hidden when both are empty or when there are more than two stops. Example:
     * origin set and destination null leaves calculate disabled and swap visible; with three
     * entries swap is hidden whatever they hold.
     */
    public final void updateButtons() {
        AddressSearchResult source = (AddressSearchResult) addressList.get(initialIndex);
        AddressSearchResult end = (AddressSearchResult) addressList.get(1);
        binding.calculateButton.setEnabled((source != null) && (end != null));
        binding.swapButton.setVisibility(((source == null) && (end == null)) || (addressList.size() > 2) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onLocationError(String errorMessage) {
    }

    @Override
    public final void onLocationReceived(Location location) {
        if (location == null) {
            return;
        }

        // A fix that cannot be reverse-geocoded leaves the list unchanged.
        Address address = locationHelper.reverseGeocode(location.getLatitude(), location.getLongitude());
        if (address == null) {
            return;
        }

        // The origin entry gets an empty first field, the first address line, the current-location
        // title and a "sub-admin area, admin area" label.
        AddressSearchResult source = new AddressSearchResult("", address.getAddressLine(initialIndex), getString(R.string.global_current_location_title), address.getSubAdminArea() + ", " + address.getAdminArea(),
                address.getSubAdminArea(), address.getAdminArea(), address.getCountryName());
        addressList.set(initialIndex, source);
        // Only the changed row is redrawn, then the buttons follow the new origin.
        addressAdapter.notifyItemChanged(initialIndex);
        updateButtons();
        // When no destination street is set yet and nothing is pending, a task is posted after 300
        // ms. The flag stops repeated location updates from posting it again.
        if ((addressList.get(1) == null || ((AddressSearchResult) addressList.get(1)).addressStreet == null) && !awaitingAddress) {
            awaitingAddress = true;
            DelayedTasks.postDelayed(this, new TaskRunnable(this, 3), 300L, false);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 360) {
            // Set even when the search is cancelled, so a later location fix skips the delayed
            // task.
            awaitingAddress = true;
            if (resultCode == RESULT_OK) {
                // The returned position picks the slot to replace and falls back to the origin
                // slot 0 when the extra is missing.
                int pos = intent.getIntExtra("ROUTE_POSITION_EXTRA", initialIndex);
                AddressSearchResult address = intent.getParcelableExtra("ADDRESS_EXTRA");
                addressList.set(pos, address);
                addressAdapter.notifyItemChanged(pos);
                updateButtons();
            }
        } else if (resultCode == 5) {
            setResult(5, intent);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onBackPressed() {
        AnalyticsTracker.getInstance(this).trackEvent(logTag, "toll", "click", "back", null, false);
        // While the axis picker is expanded, back goes to the picker instead of closing the
        // screen.
        if ((axisPicker != null) && axisPicker.expanded) {
            axisPicker.animateIn(true);
        } else {
            finish();
            animateSlideFromLeft();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_toll_planner);

        // Bottom padding and margin equal to the navigation bar height keep the list and the
        // bottom buttons clear of that bar.
        int navigationBarHeight = AppUtils.getNavigationBarHeight(this);
        binding.recyclerView.setPadding(0, 0, 0, navigationBarHeight);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.bottomLayout.getLayoutParams();
        params.bottomMargin = navigationBarHeight;
        binding.bottomLayout.setLayoutParams(params);

        setSupportActionBar(binding.toolbarView.getToolbar());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarView.setTitle(R.string.toll_navigation_title);
        binding.toolbarView.getHelpButton().setOnClickListener(new TollPlannerClickListener(this, 0));

        Bundle extras = getIntent().getBundleExtra("bundleExtra");
        if (extras != null) {
            // The class loader lets the bundle unparcel ZalreLorDashboard. From API 33 the typed
            // getParcelable overload is used.
            extras.setClassLoader(ZalreLorDashboard.class.getClassLoader());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                zalreLorDashboard = extras.getParcelable("zalreLorDashboard", ZalreLorDashboard.class);
            } else {
                // Deprecated method for older versions
                zalreLorDashboard = extras.getParcelable("zalreLorDashboard");
            }
        }
        registered = true;
        locationHelper = Geocoder.create(this);
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_toll, this);
        // Falls back to the repository user when the base class has none, before the user is
        // passed to Intercom.
        if (currentUser == null) {
            currentUser = VehicleRepository.getUser();
        }
        IntercomHelper.updateUser("TOLL", currentUser);

        // One listener class serves several views, and the integer picks the action: 1 axis
        // selector, 2 swap, 3 calculate, with 0 used for the help button above.
        binding.axisSelector.setOnClickListener(new TollPlannerClickListener(this, 1));
        binding.swapButton.setOnClickListener(new TollPlannerClickListener(this, 2));
        binding.calculateButton.setOnClickListener(new TollPlannerClickListener(this, 3));

        // The array passes the child view id R.id.remove to the adapter.
        addressAdapter = new MultiTypeRecyclerAdapter(this, this, new int[]{R.id.remove});
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(addressAdapter);

        ItemAdapter baseAdapter = addressAdapter;
        baseAdapter.contentClickListener = new TollPlannerListener(this);
        baseAdapter.footerClickListener = new TollPlannerListener(this);

        // A restored list replaces the default, so chosen addresses survive recreation.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("ADDRESS_LIST")) {
            addressList = savedInstanceState.getParcelableArrayList("ADDRESS_LIST");
        }

        // Without saved state the list starts as two null slots, which updateButtons requires.
        if (addressList == null) {
            addressList = new ArrayList<>();
            addressList.add(null);
            addressList.add(null);
        }

        addressAdapter.setItems(addressList);
        // Footer row below the addresses for adding another destination.
        HeaderItem footerItem = new HeaderItem(null, 1, R.layout.footer_add_destination_route, 0);
        addressAdapter.addFooter(footerItem);

        ArrayList axisList = new ArrayList<>();
        // Three axis options carry the values 2, 3 and 4. The first is preselected as
        // selectedAxis.
        selectedAxis = new VehicleAxis(getDrawable(R.drawable.ic_toll_no_axis), "Sem reboque", "", 2);
        axisList.add(selectedAxis);
        axisList.add(new VehicleAxis(getDrawable(R.drawable.ic_toll_1_axis), "Semi-reboque", "+ 1 eixo", 3));
        axisList.add(new VehicleAxis(getDrawable(R.drawable.ic_toll_2_axis), "Reboque", "+ 2 eixos", 4));
        axisPicker = new ComboSelectorView(this);
        axisPicker.setupList("Quantos eixos tem seu reboque?", R.layout.item_vehicle_axis, 11, axisList);
        axisPicker.setItemEventListener(new TollPlannerListener(this));
        updateButtons();

        // Location is requested only when permission is already granted; otherwise permission is
        // asked for first.
        if (DeviceCapabilities.hasLocationPermission(this)) {
            locationHelper.requestLocation(this, false);
        } else {
            requestLocationPermissions();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(PlateDataListEvent event) {
        // Events for any request other than requestId are ignored.
        if (event.request != requestId) {
            return;
        }

        binding.loadingView.hide();
        Intent intent = new Intent(this, TollPlannerRouteActivity.class);
        // event.result is cast to Serializable to fit the intent. The dashboard travels in a
        // nested bundle under the same "bundleExtra" key that onCreate reads.
        intent.putExtra("tollPlanners", (Serializable) event.result);
        intent.putExtra("addressList", addressList);
        Bundle bundle = new Bundle();
        bundle.putParcelable("zalreLorDashboard", zalreLorDashboard);
        intent.putExtra("bundleExtra", bundle);
        startActivity(intent);
        animateSlideFromRight();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saved as a new ArrayList so the bundle holds a snapshot, which onCreate restores under
        // the same key.
        outState.putParcelableArrayList("ADDRESS_LIST", new ArrayList(addressList));
        super.onSaveInstanceState(outState);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(PlateDataFailure event) {
        // Mirrors the success handler: only failures of requestId hide the loader and show the
        // error.
        if (event.request != requestId) {
            return;
        }

        binding.loadingView.hide();
        ValidationUtils.showRequestError(this, event, 1, logTag);
    }
}
