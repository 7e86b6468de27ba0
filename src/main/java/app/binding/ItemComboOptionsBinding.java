package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.view.combo.ItemComboOptions;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_item_combo_options (an option list page of the tag sheet, ComboItemAdapter rows 0
 * and 1): the option list.
 */
public class ItemComboOptionsBinding extends ViewDataBinding {

    public final ItemComboOptions comboOptions;

    public ItemComboOptionsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        comboOptions = root.findViewById(R.id.combo_options);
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
