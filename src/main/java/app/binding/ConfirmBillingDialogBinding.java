package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_confirm_billing (ConfirmBillingDialog): finds its views by id.
 */
public class ConfirmBillingDialogBinding extends ViewDataBinding {

    public final ImageView warningView;
    public final TextView txtTitle;
    public final TextView txtMessage;
    public final AppCompatButton btnCancel;
    public final View divider;
    public final AppCompatButton btnOk;

    public ConfirmBillingDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        warningView = root.findViewById(R.id.warning_view);
        txtTitle = root.findViewById(R.id.txt_title);
        txtMessage = root.findViewById(R.id.txt_message);
        btnCancel = root.findViewById(R.id.btn_cancel);
        divider = root.findViewById(R.id.divider);
        btnOk = root.findViewById(R.id.btn_ok);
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
