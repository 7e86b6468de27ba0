/*
 * Wraps a single RadioButton and mirrors the checked variable onto it. setSelected routes the
 * including row's boolean through setChecked, so both names end in the same state.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/radio_button (RadioFieldBindingImpl (included)): finds its views by id and holds its variables.
 */
public class RadioButtonBinding extends RowBinding {

    public final RadioButton radioButton;

    public Boolean checked;

    public RadioButtonBinding(DataBindingComponent component, View root) {
        super(component, root);
        radioButton = root.findViewById(R.id.radio_button_view);
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
        // Guards against a layout without radio_button_view, where findViewById returned null; the
        // value is still stored.
        if (radioButton != null) {
            // Boolean.TRUE.equals turns null into unchecked instead of throwing when unboxing.
            radioButton.setChecked(Boolean.TRUE.equals(checked));
        }
    }

    /** The "selected" variable of the rows that include this button (item_vehicle): checks it. */
    public void setSelected(boolean selected) {
        setChecked(selected);
    }
}
