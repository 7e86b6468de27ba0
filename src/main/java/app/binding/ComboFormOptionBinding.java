/*
 * Shows one FormOption of a combo list and highlights it when it is the chosen one. Setting either
 * variable triggers an immediate rebind, so the label text and selected state always match the
 * latest pair.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.form.FormOption;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_combo_form_option, a row of the insurer quote's combo selector (ComboSelectorView,
 * MultiTypeRecyclerAdapter kind 26): the option (variable 125) by its text, marked while it is the selected item
 * (variable 196).
 */
public class ComboFormOptionBinding extends RowBinding {

    public final TextView labelText;
    public FormOption option;
    public Object selected;

    public ComboFormOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
        labelText = root.findViewById(R.id.labelText);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 125 and 196 set option and selected; any other id returns false without rebinding.
        if (variableId == 125) option = (FormOption) value;
        else if (variableId == 196) selected = value;
        else return false;
        executeBindings();
        return true;
    }

    @Override
    protected void executeBindings() {
        labelText.setText(option != null ? option.getText() : null);
        // Selection is equals between option and selected, so a null option is never marked. For
        // example, option A with selected A marks the label, and selected B clears the mark.
        labelText.setSelected(option != null && option.equals(selected));
    }
}
