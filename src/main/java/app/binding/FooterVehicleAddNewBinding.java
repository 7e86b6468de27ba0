package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/footer_vehicle_add_new, the "add vehicle" row of the vehicle lists: finds its button by id.
 */
public class FooterVehicleAddNewBinding extends ViewDataBinding {
    public final Button addButton;

    public FooterVehicleAddNewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        addButton = root.findViewById(R.id.add_button);
        setRootTag(root);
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
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
