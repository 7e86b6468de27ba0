/*
 * Looks up the cancel-payment dialog's confirm and cancel buttons once by id, for the dialog code
 * to wire up; nothing else is bound. A missing id leaves its field null.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_validate_payment_cancel (ValidatePaymentCancelDialog): finds its views by id.
 */
public class ValidatePaymentCancelDialogBinding extends RowBinding {

    public final AppCompatButton btnConfirm;
    public final AppCompatButton btnCancel;

    public ValidatePaymentCancelDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }
}
