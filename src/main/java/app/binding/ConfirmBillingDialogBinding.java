/*
 * Looks up the billing confirmation dialog's warning icon, title, message, cancel and OK buttons
 * and the divider between them, all by id in the constructor. No variables are bound here, so the
 * dialog fills in the title and message and wires the buttons through these fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_confirm_billing (ConfirmBillingDialog): finds its views by id.
 */
public class ConfirmBillingDialogBinding extends RowBinding {

    public final ImageView warningView;
    public final TextView txtTitle;
    public final TextView txtMessage;
    public final AppCompatButton btnCancel;
    public final View divider;
    public final AppCompatButton btnOk;

    public ConfirmBillingDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        warningView = root.findViewById(R.id.warning_view);
        txtTitle = root.findViewById(R.id.txt_title);
        txtMessage = root.findViewById(R.id.txt_message);
        btnCancel = root.findViewById(R.id.btn_cancel);
        divider = root.findViewById(R.id.divider);
        btnOk = root.findViewById(R.id.btn_ok);
    }
}
