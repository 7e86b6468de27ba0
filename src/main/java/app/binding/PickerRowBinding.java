/*
 * Binds one picker row from two variables, the item and the chosen item, and redraws at once
 * whenever either is set. A Vehicle item fills the title and the plate; any other item shows its
 * toString, such as a year.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

/**
 * Binding of the one-line picker rows: layout/item_vehicle_year (VehicleSelectYearActivity, variable 266 the year) and
 * layout/item_vehicle_version (the vehicle combo lists, variable 252 the Vehicle: its name, its plate below, 196 the
 * chosen one, shown selected).
 */
public class PickerRowBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public Object item;
    public Object selected;

    public PickerRowBinding(DataBindingComponent component, View root) {
        // No observable fields are tracked, so the local field count is zero and onFieldChange
        // always reports no change.
        super(component, root, 0);
        setRootTag(root);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
    }

    @Override
    protected void executeBindings() {
        // For a non-Vehicle item the subtitle is not written, so it keeps whatever text it already
        // had.
        if (item instanceof Vehicle) {
            Vehicle vehicle = (Vehicle) item;
            title.setText(CurrencyFormatter.formatVehicleName(vehicle));
            subtitle.setText(vehicle.getRegistrationPlate());
        } else {
            title.setText(item != null ? item.toString() : null);
        }
        // Selection uses item.equals(selected), so a null item is never selected, and an item
        // counts as chosen only when it equals the selected value.
        getRoot().setSelected(item != null && item.equals(selected));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 266 || variableId == 252) {
            item = value;
        } else if (variableId == 196) {
            selected = value;
        } else {
            return false;
        }
        executeBindings();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
