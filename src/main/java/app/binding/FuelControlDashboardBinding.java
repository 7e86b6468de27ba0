/*
 * Holds the fuel control dashboard's views, looked up once in the constructor, together with the
 * last dashboard and vehicle that were set. Each setter stores its value and then calls
 * executeBindings. This class does not override that method, so whatever the call draws comes from
 * the superclass. The view fields are final and public for the activity to wire.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.model.FuelControlDashboard;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_fuel_control_dashboard: finds its views by id.
 */
public class FuelControlDashboardBinding extends RowBinding {

    public final CustomAppBarHelp appBar;
    public final RecyclerView recyclerView;
    public final TextView footerLink;
    public final LinearLayout header;
    public final Button newFuelingButton;
    public final Button bottomButton;
    public final LoadingView loadingIndicator;
    /**
     * vehicleSheet is typed as SelectVehicleBottomSheet, so the view with id vehicle_sheet must be
     * of that type or the assignment throws ClassCastException.
     */
    public final SelectVehicleBottomSheet vehicleSheet;
    public FuelControlDashboard dashboard;
    public Vehicle vehicle;

    public FuelControlDashboardBinding(DataBindingComponent component, View root) {
        super(component, root);
        appBar = root.findViewById(R.id.app_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
        footerLink = root.findViewById(R.id.footer_link);
        header = root.findViewById(R.id.header);
        newFuelingButton = root.findViewById(R.id.new_fueling_button);
        bottomButton = root.findViewById(R.id.bottom_button);
        loadingIndicator = root.findViewById(R.id.loading_indicator);
        vehicleSheet = root.findViewById(R.id.vehicle_sheet);
    }

    public void setDashboard(FuelControlDashboard dashboard) {
        this.dashboard = dashboard;
        // Each setter runs its own executeBindings pass, so setting both the dashboard and the
        // vehicle runs two passes.
        executeBindings();
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        executeBindings();
    }
}
