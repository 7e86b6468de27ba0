/*
 * Finds the plate dialog's title, message, plate and two buttons once at construction. setVehicle
 * stores the vehicle and rebinds immediately, but executeBindings writes only the plate text;
 * title, message and buttons are left to the caller.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_vehicle_plate (VehiclePlateDialog): finds its views by id; the vehicle
 * shows its plate.
 */
public class VehiclePlateDialogBinding extends RowBinding {

    public final TextView titleTextView;
    public final TextView messageTextView;
    public final TextView plateTextView;
    public final Button negativeButton;
    public final Button positiveButton;

    public Vehicle vehicle;

    public VehiclePlateDialogBinding(DataBindingComponent component, View root) {
        super(component, root, false);
        titleTextView = root.findViewById(R.id.title_text_view);
        messageTextView = root.findViewById(R.id.message_text_view);
        plateTextView = root.findViewById(R.id.plate_text_view);
        negativeButton = root.findViewById(R.id.negative_button);
        positiveButton = root.findViewById(R.id.positive_button);
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // Guards against a layout without the plate view, where findViewById returned null.
        if (plateTextView != null) {
            String plate = vehicle != null ? vehicle.getRegistrationPlate() : null;
            // A null vehicle or plate writes an empty string, so the field is cleared rather than
            // left showing an earlier plate.
            plateTextView.setText(plate != null ? plate : "");
        }
    }
}
