/*
 * Keeps the option and the search text received through setVariable and redraws the name view from
 * the option after every accepted change.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.form.FormOption;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_form_option, a row of InsurerQuoteSearchValueActivity's list (MultiTypeRecyclerAdapter
 * kind 3): the option (variable 151) by its text; variable 180 is the text typed in the search.
 */
public class FormOptionBindingImpl extends FormOptionBinding {

    public final TextView optionText;
    public FormOption option;
    public String search;

    public FormOptionBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The option text goes into the view with id name, here kept as optionText.
        optionText = root.findViewById(R.id.name);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only ids 151 and 180 are accepted; any other id returns false before anything is
        // redrawn.
        if (variableId == 151) option = (FormOption) value;
        else if (variableId == 180) search = (String) value;
        else return false;
        executeBindings();
        return true;
    }

    @Override
    protected void executeBindings() {
        // search is stored but never drawn, so a change to it only redraws the same option text; a
        // null option clears the view.
        optionText.setText(option != null ? option.getText() : null);
    }
}
