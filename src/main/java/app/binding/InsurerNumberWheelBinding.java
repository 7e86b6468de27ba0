/*
 * Finds the panel, number picker and confirm button of the insurer number wheel sheet. The sheet
 * reads the picker's value when confirm is pressed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/custom_bottom_sheet_insurer_number_wheel (InsurerNumberWheelSheet): finds its views by id and holds its variables.
 */
public class InsurerNumberWheelBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    /**
     * A NumberPicker; the sheet sets its range and reads its value.
     */
    public final NumberPicker numberPicker;
    public final AppCompatButton confirmButton;

    public InsurerNumberWheelBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        numberPicker = root.findViewById(R.id.number_picker);
        confirmButton = root.findViewById(R.id.confirm_button);
    }
}
