/*
 * Looks up the two answer buttons and the help app bar of the vehicle screen for the activity to
 * use. setVehicle only stores its value, and no view is updated from it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_fine_appeal_vehicle (FineAppealVehicleActivity): finds its views by id.
 */
public class FineAppealVehicleBinding extends RowBinding {

    public final android.widget.Button fineAppealNotVehicleButton;
    public final android.widget.Button fineAppealVehicleButton;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp header;
    public Object vehicle;

    public FineAppealVehicleBinding(DataBindingComponent component, View root) {
        super(component, root);
        fineAppealNotVehicleButton = root.findViewById(R.id.fine_appeal_not_vehicle_button);
        fineAppealVehicleButton = root.findViewById(R.id.fine_appeal_vehicle_button);
        // The assignment casts to CustomAppBarHelp, so the view with id header must be of that
        // type or a ClassCastException is thrown.
        header = root.findViewById(R.id.header);
    }

    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
    }
}
