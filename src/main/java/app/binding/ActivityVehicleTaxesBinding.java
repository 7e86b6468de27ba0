/*
 * Finds the views of the vehicle taxes dashboard once by id in the constructor, with the empty
 * state's button looked up inside empty_state_layout. The five untyped variables (disclaimer,
 * header image, header layout, header text and vehicle) are only stored by their setters. No view
 * reacts to them, so the caller updates the header, buttons and list itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_sub_menu_vehicle_taxes (VehicleTaxesDashboardActivity): finds its views by id.
 */
public class ActivityVehicleTaxesBinding extends RowBinding {

    public final android.view.View contentLayout;
    public final android.widget.Button firstButton;
    public final android.view.View headerContainer;
    public final br.com.dormerix.zonaazul.view.LoadingView loading;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.Button taxesButton;
    public final android.widget.Button thirdButton;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbar;
    public final br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet vehicleBottomSheet;
    public final EmptyStateViews emptyState;
    public Object disclaimer;
    public Object headerImage;
    public Object headerLayout;
    public Object headerText;
    public Object vehicle;

    /** The views of the empty_state part of the layout. */
    public static final class EmptyStateViews {
        public final android.widget.Button button;

        EmptyStateViews(View root) {
            button = root.findViewById(R.id.button);
        }
    }

    public ActivityVehicleTaxesBinding(DataBindingComponent component, View root) {
        super(component, root);
        contentLayout = root.findViewById(R.id.content_layout);
        firstButton = root.findViewById(R.id.first_button);
        headerContainer = root.findViewById(R.id.header_container);
        loading = root.findViewById(R.id.loading);
        recyclerView = root.findViewById(R.id.recycler_view);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        taxesButton = root.findViewById(R.id.taxes_button);
        thirdButton = root.findViewById(R.id.third_button);
        toolbar = root.findViewById(R.id.toolbar);
        vehicleBottomSheet = root.findViewById(R.id.vehicle_bottom_sheet);
        // empty_state_layout must exist, because the EmptyStateViews constructor calls
        // findViewById on it; its button id is searched only within that subtree.
        emptyState = new EmptyStateViews(root.findViewById(R.id.empty_state_layout));
    }

    /**
     * Stores only, like the other four setters; reading the field back gives the last value set,
     * null included.
     */
    public void setDisclaimer(Object disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setHeaderImage(Object headerImage) {
        this.headerImage = headerImage;
    }

    public void setHeaderLayout(Object headerLayout) {
        this.headerLayout = headerLayout;
    }

    public void setHeaderText(Object headerText) {
        this.headerText = headerText;
    }

    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
    }
}
