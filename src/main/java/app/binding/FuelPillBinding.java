/*
 * Shows a FuelType's title in one pill and is bound only through variable 79.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.FuelType;
import br.com.jalravo.ftz.R;

/**
 * Binding of layouts item_register_fuel_pill and item_fuel_pill (the pills of the fuel register and resume screens,
 * variable 79 = a FuelType): the pill shows the step's title (the fuel type, or an answer such as "40 L").
 */
public class FuelPillBinding extends RowBinding {

    public final TextView title;

    public FuelPillBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false and leave the pill untouched.
        if (variableId != 79) return false;
        // A non-null value must be a FuelType or the cast throws. A null value clears the title,
        // and either way the call returns true.
        title.setText(value != null ? ((FuelType) value).getTitle() : null);
        return true;
    }
}
