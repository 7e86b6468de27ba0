/*
 * Shows a HelpItem's text in a list row. setVariable() ignores the variable id and accepts any
 * null or HelpItem value.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.model.HelpItem;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_help (a row of HelpBottomSheet's list, variable 97 = the HelpItem): shows the item's text.
 */
public class ItemHelpBinding extends RowBinding {

    public final TextView text;
    private HelpItem item;

    public ItemHelpBinding(DataBindingComponent component, View root) {
        super(component, root);
        text = root.findViewById(R.id.text);
    }

    public void setItem(HelpItem value) {
        this.item = value;
        // A null item clears the text.
        text.setText(value != null ? value.getText() : null);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id is accepted, so a null value for some other variable also clears the row. Values
        // of other types return false.
        if (value == null || value instanceof HelpItem) {
            setItem((HelpItem) value);
            return true;
        }
        return false;
    }
}
