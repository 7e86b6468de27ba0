package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.FieldPropertyChoice;

/**
 * Binding of layout/item_typeform_dropdown (a row of AddressSearchSheet's list, variable 151 = the typeform choice):
 * shows the choice's label.
 */
public class ItemTypeformDropdownBinding extends ViewDataBinding {

    public final TextView label;
    private FieldPropertyChoice choice;

    public ItemTypeformDropdownBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        label = root.findViewById(R.id.label);
    }

    public void setChoice(FieldPropertyChoice value) {
        this.choice = value;
        label.setText(value != null ? value.getLabel() : null);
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
        if (value == null || value instanceof FieldPropertyChoice) {
            setChoice((FieldPropertyChoice) value);
            return true;
        }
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
