/*
 * Binds one vehicle row: a text line for the model and a buy button, both found by id. The only
 * accepted variable, id 253, is cast to VehicleBrandModel and written into modelText at once, so
 * setVariable updates the view even though executeBindings does nothing.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_user_vehicle_market_value (VehicleModelValueActivity's first page, VehicleModelValueBinder
 * row 0): the valued model (variable 253) and its buy button.
 */
public class VehicleBrandBinding extends ViewDataBinding {

    public final TextView modelText;
    public final View buyButton;
    public VehicleBrandModel vehicleBrandModel;

    public VehicleBrandBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        modelText = root.findViewById(R.id.model_text);
        buyButton = root.findViewById(R.id.buy_button);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id is refused with false, which leaves the current model untouched.
        if (variableId != 253) return false;
        // A value of another type throws ClassCastException here, before any field changes.
        vehicleBrandModel = (VehicleBrandModel) value;
        // Joins brand and model with one space, so brand "A" and model "B" give "A B"; a null
        // model clears the text, while a null brand or model inside a non-null model is printed as
        // "null".
        modelText.setText(vehicleBrandModel != null ? vehicleBrandModel.getBrand() + " " + vehicleBrandModel.getModel() : null);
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
