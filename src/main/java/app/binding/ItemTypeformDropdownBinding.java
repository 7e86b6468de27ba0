/*
 * Shows a typeform choice's label in the address search list. setVariable() accepts any id whose
 * value is null or a FieldPropertyChoice.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.FieldPropertyChoice;

/**
 * Binding of layout/item_typeform_dropdown (a row of AddressSearchSheet's list, variable 151 = the typeform choice):
 * shows the choice's label.
 */
public class ItemTypeformDropdownBinding extends RowBinding {

    public final TextView label;
    private FieldPropertyChoice choice;

    public ItemTypeformDropdownBinding(DataBindingComponent component, View root) {
        super(component, root);
        label = root.findViewById(R.id.label);
    }

    public void setChoice(FieldPropertyChoice value) {
        this.choice = value;
        // A null choice clears the label.
        label.setText(value != null ? value.getLabel() : null);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The id is ignored; any other value type returns false and leaves the row unchanged.
        if (value == null || value instanceof FieldPropertyChoice) {
            setChoice((FieldPropertyChoice) value);
            return true;
        }
        return false;
    }
}
