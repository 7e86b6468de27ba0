/*
 * Binds one row of the model year list. The adapter passes a VehicleModelYear as variable 266, and
 * setVariable writes its year into yearText straight away.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.model.VehicleModelYear;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_vehicle_model_year_fipe: one model year of the FIPE year list (the adapter's variable
 * 266 is the VehicleModelYear).
 */
public class ItemVehicleModelYearFipeBinding extends ViewDataBinding {

    public final TextView yearText;

    public ItemVehicleModelYearFipeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        yearText = root.findViewById(R.id.year_text);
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
        // Any other id returns false, so the library knows the variable is not handled here. A
        // value of another type, or a null year, blanks the text, while a year of 2015 shows as
        // "2015". True is returned for id 266 whatever the value is.
        if (variableId != 266) return false;
        Integer year = value instanceof VehicleModelYear ? ((VehicleModelYear) value).getYear() : null;
        yearText.setText(year != null ? String.valueOf(year) : null);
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
