/*
 * Writes the one text a list row carries into its TextView, found by id when the binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of the list rows that show at most one text, handed in as their only variable: footer_payment_type (the
 * server's message under the payment methods or banks), footer_add_new (the add-a-card button's title), and the rows
 * with no variable, header_cad_card (the card list's head) and header_history_date (a month of the history).
 */
public final class TextRowBinding extends RowBinding {

    public final TextView text;

    public TextRowBinding(DataBindingComponent component, View root) {
        super(component, root);
        text = root.findViewById(R.id.text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // A refused value returns false and leaves the view as it was. For example, a null value
        // is not a CharSequence, so it does not clear the old text.
        if (text == null || !(value instanceof CharSequence)) return false;
        text.setText((CharSequence) value);
        return true;
    }
}
