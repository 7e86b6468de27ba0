/*
 * Keeps the row's fuel type and the selected one and redraws the radio button's text and checked
 * state from both whenever either is set.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.FuelType;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_fuel_sub_type (a row of FuelControlSubTypeActivity's list): variable 79 is the row's fuel
 * sub-type, 196 the one selected; the row shows its title, checked when it is the selected one.
 */
public class FuelSubTypeBindingImpl extends FuelSubTypeBinding {

    public final RadioButton title;
    private FuelType item;
    private FuelType selected;

    public FuelSubTypeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
    }

    @Override
    protected void executeBindings() {
        title.setText(item != null ? item.getTitle() : null);
        // Rows match by equal titles, not by identity. Example: a row whose item and selected
        // value carry the same title is checked. A missing item, a missing selection or a null
        // item title leaves the row unchecked.
        title.setChecked(item != null && selected != null && item.getTitle() != null && item.getTitle().equals(selected.getTitle()));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 79 and 196 update the state; any other id returns false without redrawing.
        if (variableId == 79) item = (FuelType) value;
        else if (variableId == 196) selected = (FuelType) value;
        else return false;
        executeBindings();
        return true;
    }
}
