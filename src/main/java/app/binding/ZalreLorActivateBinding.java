/*
 * Finds the activation screen's views once, including the terms row through two small holder
 * classes that look up its checkbox and text block. Two setters, for the vehicle and for the
 * checked state, store their value and rebind at once. executeBindings writes plate, model and
 * checkbox from both values every time, so either setter may be called first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_toll_tag_activate: the tag activation screen (vehicle card with its change link, terms
 * checkbox, activate button and loader). Variables: the shown vehicle and whether the terms are checked.
 */
public class ZalreLorActivateBinding extends RowBinding {

    /** The terms row: its checkbox and the tappable text block. */
    public static final class Terms {
        public final CheckBox check;
        public final Content content;

        Terms(View root) {
            // Terms searches the whole screen root rather than a row view, so terms_check and
            // terms_content are found anywhere in the layout.
            check = root.findViewById(R.id.terms_check);
            content = new Content(root.findViewById(R.id.terms_content));
        }
    }

    /** The tappable text block of the terms row. */
    public static final class Content {
        public final View root;

        Content(View root) {
            this.root = root;
        }
    }

    public final LinearLayout container;
    public final CustomAppBarHelp toolbar;
    public final TextView vehiclePlate;
    public final TextView vehicleModel;
    public final TextView change;
    public final Terms terms;
    public final Button btnActivate;
    public final LoadingView loader;
    public Vehicle vehicle;
    public Boolean check;

    public ZalreLorActivateBinding(DataBindingComponent component, View root) {
        super(component, root, false);
        container = root.findViewById(R.id.container);
        toolbar = root.findViewById(R.id.toolbar);
        vehiclePlate = root.findViewById(R.id.vehicle_plate);
        vehicleModel = root.findViewById(R.id.vehicle_model);
        change = root.findViewById(R.id.change);
        terms = new Terms(root);
        btnActivate = root.findViewById(R.id.btn_activate);
        loader = root.findViewById(R.id.loader);
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        executeBindings();
    }

    public void setCheck(Boolean check) {
        this.check = check;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // A null vehicle clears both texts instead of keeping an earlier vehicle's plate and
        // model.
        vehiclePlate.setText(vehicle != null ? vehicle.getRegistrationPlate() : null);
        vehicleModel.setText(vehicle != null ? vehicle.getModel() : null);
        // A null check counts as unchecked. The box is set from the stored value, so each rebind
        // overwrites any tap that was not passed back through setCheck.
        terms.check.setChecked(check != null && check);
    }
}
