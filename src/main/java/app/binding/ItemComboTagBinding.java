/*
 * Finds the two step views of the tag sheet's last page: cancelling the tag and changing the
 * plate.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.view.combo.ItemComboCancelTag;
import br.com.dormerix.zonaazul.view.combo.ItemComboUpdateRegistrationPlate;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_item_combo_slider_confirm (the tag sheet's last page, ComboItemAdapter row 2): the
 * cancel-tag step and the plate-change step.
 */
public class ItemComboTagBinding extends RowBinding {

    public final ItemComboCancelTag cancelTag;
    /**
     * A custom view; the plate-change step's own code handles its input.
     */
    public final ItemComboUpdateRegistrationPlate updatePlate;

    public ItemComboTagBinding(DataBindingComponent component, View root) {
        super(component, root);
        cancelTag = root.findViewById(R.id.cancel_tag);
        updatePlate = root.findViewById(R.id.update_plate);
    }
}
