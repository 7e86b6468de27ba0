/*
 * Shows a GenericItem's title in a single text view. It keeps no copy of the item, so setVariable
 * writes the title straight away.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.GenericItem;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_combo_generic, a row of a ComboSelectorView (MultiTypeRecyclerAdapter kind 26) that lists
 * GenericItems, such as the dispute screen's upload sources: the item (variable 125) by its title.
 */
public class ComboGenericBinding extends RowBinding {

    public final TextView title;

    public ComboGenericBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 125 is handled. A null item clears the title, and a value that is not a
        // GenericItem fails the cast.
        if (variableId != 125) return false;
        title.setText(value != null ? ((GenericItem) value).getTitle() : null);
        return true;
    }
}
