/*
 * Resolves the password sheet's views once from the root: a block view, the dialog layout, a
 * container, the masked password input and two buttons, confirm and submit.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_password (PasswordSheet): finds its views by id and holds its variables.
 */
public class PasswordSheetBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final LinearLayout container;
    public final FormMaskedInputView passwordInput;
    public final AppCompatButton confirmButton;
    public final AppCompatButton submitButton;

    public PasswordSheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        container = root.findViewById(R.id.container);
        // The field is named passwordInput but its id is input_password, so renaming the id in the
        // layout means changing this lookup too.
        passwordInput = root.findViewById(R.id.input_password);
        confirmButton = root.findViewById(R.id.confirm_button);
        submitButton = root.findViewById(R.id.submit_button);
    }
}
