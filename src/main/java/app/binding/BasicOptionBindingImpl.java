/*
 * Binds one combo option row by showing its title. Binding happens at once inside setVariable, so
 * no work is ever pending: hasPendingBindings answers false, invalidateAll has nothing to redo,
 * and onFieldChange reports no change for any field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.BasicOption;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_combo_basic_option (a row of a help/options combo sheet): shows the title of its BasicOption
 * (variable 125).
 */
public class BasicOptionBindingImpl extends BasicOptionBinding {

    public final TextView labelText;

    public BasicOptionBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
        labelText = root.findViewById(R.id.labelText);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        labelText.setText(option != null ? option.getTitle() : null);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 125 is taken. The value must be a BasicOption or null, and null clears the
        // label.
        if (variableId != 125) return false;
        option = (BasicOption) value;
        executeBindings();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
