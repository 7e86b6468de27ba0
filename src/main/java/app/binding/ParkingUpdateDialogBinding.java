/*
 * Adds the dialog's message text and OK button to the RowBinding base, resolving both by id from
 * the root passed in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_parking_update (ParkingUpdateDialog): finds its views by id.
 */
public class ParkingUpdateDialogBinding extends RowBinding {

    public final TextView text;
    public final AppCompatButton btnOk;

    /**
     * Fields are final and set once here; a missing id leaves the field null.
     */
    public ParkingUpdateDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        text = root.findViewById(R.id.text);
        btnOk = root.findViewById(R.id.btn_ok);
    }
}
