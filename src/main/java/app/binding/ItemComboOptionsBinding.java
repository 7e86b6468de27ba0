/*
 * Finds the option list view of one tag-sheet page; the adapter fills that view with its options.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.view.combo.ItemComboOptions;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_item_combo_options (an option list page of the tag sheet, ComboItemAdapter rows 0
 * and 1): the option list.
 */
public class ItemComboOptionsBinding extends RowBinding {

    public final ItemComboOptions comboOptions;

    public ItemComboOptionsBinding(DataBindingComponent component, View root) {
        super(component, root);
        // A custom view that holds and shows the options itself.
        comboOptions = root.findViewById(R.id.combo_options);
    }
}
