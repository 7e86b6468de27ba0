/*
 * Finds the year selection screen's app bar, loader and list once at construction and keeps the
 * vehicle name as a plain variable. setVehicleName only stores the value and updates no view, so
 * the screen must read the field or set the app bar itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_vehicle_select_year (VehicleSelectYearActivity): finds its views by id.
 */
public class VehicleSelectYearBinding extends RowBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp appBar;
    public final br.com.dormerix.zonaazul.view.LoadingView loader;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public Object vehicleName;

    public VehicleSelectYearBinding(DataBindingComponent component, View root) {
        super(component, root, false);
        appBar = root.findViewById(R.id.app_bar);
        loader = root.findViewById(R.id.loader);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public void setVehicleName(Object vehicleName) {
        this.vehicleName = vehicleName;
    }
}
