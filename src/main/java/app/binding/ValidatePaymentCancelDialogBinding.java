package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_validate_payment_cancel (ValidatePaymentCancelDialog): finds its views by id.
 */
public class ValidatePaymentCancelDialogBinding extends ViewDataBinding {

    public final AppCompatButton btnConfirm;
    public final AppCompatButton btnCancel;

    public ValidatePaymentCancelDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
