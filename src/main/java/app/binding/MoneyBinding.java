/*
 * Exposes the money component's value input and currency label. It also lets the owner cap how
 * many characters the input accepts.
 */
package app.binding;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_money (MoneyView): the currency label and the value input. setMaxLength limits how many
 * characters the input takes.
 */
public class MoneyBinding extends RowBinding {

    public final EditText input;
    public final TextView label;

    public MoneyBinding(DataBindingComponent component, View root) {
        super(component, root, false);
        input = root.findViewById(R.id.input);
        label = root.findViewById(R.id.label);
    }

    public void setMaxLength(int maxLength) {
        // Replaces every filter on the input with just this length filter, so any filter set
        // earlier is dropped. A cap of 10 cuts off any input beyond ten characters.
        input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }
}
