/*
 * Shows stored vehicles in a bottom sheet for selection. The constructor inflates the layout,
 * registers the dialog and activity with the BottomSheetView2 base, and pads the list above the
 * navigation bar. It also wires the close button and an adapter whose item and footer clicks go to
 * dispatchers holding this sheet. loadVehicles must be called to fill and open the sheet: it reads
 * the current and saved selection ids, fills the adapter, logs a screen view and calls show. hide
 * scrolls back to the top first.
 */
package app.ui.components;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

import app.listeners.HeaderItem;

import app.fuel.ui.MultiTypeRecyclerAdapter;

import app.analytics.AnalyticsTracker;

import app.util2.AppUtils;

import app.listeners2.ActionClickListener2;
import app.listeners2.ActionDispatcher;

import app.binding.SelectVehicleLegacyBinding;

import app.sheet.BottomSheetView2;

import app.cache.VehicleRepository;

import java.util.List;

public final class SelectVehicleLegacySheet extends BottomSheetView2 {

    public static final int defaultIndex = 0;
    public final SelectVehicleLegacyBinding binding;
    public final MultiTypeRecyclerAdapter vehicleAdapter;
    /**
     * Id of the repository's selected vehicle, or -1 when there is none.
     */
    public Long currentVehicleId;
    /**
     * Saved id from preferences, replaced by the first listed vehicle's id when missing or -1.
     */
    public Long selectedVehicleId;
    public VehicleSelectionListener eventListener;

    public SelectVehicleLegacySheet(Context context) {
        this(context, null);
    }

    public SelectVehicleLegacySheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectVehicleLegacySheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflate view
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.bottom_sheet_select_vehicle_legacy,
                this,
                true
        );

        binding = (SelectVehicleLegacyBinding) viewDataBinding;
        setDialog(binding.dialogView);
        // The activity must be set before getActivity is read below for the navigation-bar height.
        setActivity(AppUtils.getActivity(context));

        // Set padding for navigation bar
        int navigationBarHeight = AppUtils.getNavigationBarHeight(getActivity());

        RecyclerView recyclerView = binding.recyclerView;
        // Bottom padding equal to the navigation bar height keeps the last row from sitting under
        // that bar.
        recyclerView.setPadding(0, 0, 0, navigationBarHeight);
        binding.closeButton.setOnClickListener(new ActionClickListener2(this, 22));

        // Adapter with an edit button on each item
        vehicleAdapter = new MultiTypeRecyclerAdapter(
                context,
                this,
                new int[]{R.id.edit_button}
        );

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(vehicleAdapter);
        // The list does not take part in nested scrolling with its parents.
        recyclerView.setNestedScrollingEnabled(false);

        // Two different ActionDispatcher classes are used: app.dispatch kind 27 with a context for
        // item content, and app.listeners2 kind 11 for the footer.
        vehicleAdapter.contentClickListener = new app.dispatch.ActionDispatcher(27, this, context);
        vehicleAdapter.footerClickListener = new ActionDispatcher(this, 11);
    }

    @Override
    public final void hide() {
        // Resetting the scroll before hiding makes the next show start at the first vehicle.
        binding.recyclerView.scrollToPosition(0);
        super.hide();
    }

    public final void loadVehicles() {
        Vehicle selected = VehicleRepository.getSelectedVehicle(getContext());
        // A null vehicle and a null id both end as -1, so currentVehicleId is never null after
        // this.
        Long selectedId = selected != null ? selected.getId() : null;
        if (selectedId == null) {
            selectedId = -1L;
        }

        currentVehicleId = selectedId;
        // A null or -1 result is treated below as no saved choice.
        selectedVehicleId = AppUtils.getPrefLong(getContext(), "VEHICLE_SELECTED_ID");

        List<Vehicle> vehicles = VehicleRepository.getAllVehicles(null);

        if (vehicles == null || vehicles.isEmpty()) {
            // A null or empty list clears the adapter and adds no footer, but the sheet is still
            // shown below.
            vehicleAdapter.setItems(null);
        } else {
            // Example: saved id -1 with vehicles [7, 9] makes selectedVehicleId 7.
            if (selectedVehicleId == null || selectedVehicleId == -1) {
                selectedVehicleId = vehicles.get(0).getId();
            }

            vehicleAdapter.setItems(vehicles);
            vehicleAdapter.refresh();

            // The add-new footer is appended only when vehicles exist, after the items are set and
            // refreshed.
            vehicleAdapter.addFooter(new HeaderItem(
                    null,
                    1,
                    R.layout.footer_vehicle_add_new,
                    0,
                    R.id.add_button
            ));
        }

        Activity activity = getActivity();
        AnalyticsTracker.getInstance(activity)
                .trackScreen(activity, AnalyticsTracker.getScreenName(null, R.string.screen_vehicle_selector, activity));

        // Reached on every call, so the sheet opens even when there are no vehicles.
        show();
    }

    public final void setEventListener(VehicleSelectionListener listener) {
        this.eventListener = listener;
    }
}
