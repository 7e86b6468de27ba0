/*
 * Unlike its sibling rows, setVariable here only stores the vehicle (252) or the selected id (196)
 * and marks the binding dirty. The views change only when executeBindings runs, which also clears
 * the flag, so hasPendingBindings tells whether a stored value has not yet reached the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_vehicle_select, a row of the vehicle sheets: the vehicle's plate and model, and a check on
 * the row of the selected vehicle (variable 196, its id).
 */
public class VehicleSelectBindingImpl extends VehicleSelectBinding {
    public final TextView plateText;
    public final TextView modelText;
    public final ImageView checkImage;
    public Vehicle vehicle;
    public Long selectedId;

    private boolean dirty;

    public VehicleSelectBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        plateText = root.findViewById(R.id.plate_text);
        modelText = root.findViewById(R.id.model_text);
        checkImage = root.findViewById(R.id.check_image);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false and leaves dirty untouched.
        if (variableId == 252) vehicle = (Vehicle) value;
        else if (variableId == 196) selectedId = (Long) value;
        else return false;
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        plateText.setText(vehicle != null ? vehicle.getRegistrationPlate() : null);
        modelText.setText(vehicle != null ? vehicle.getModel() : null);
        // Compared with equals on the boxed selectedId, so equal values match even when they are
        // different Long objects; a null on either side leaves the row unchecked.
        boolean selected = vehicle != null && selectedId != null && selectedId.equals(vehicle.getId());
        // INVISIBLE rather than GONE keeps the check's space, so the texts do not shift as the
        // selection moves.
        checkImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
    }
}
