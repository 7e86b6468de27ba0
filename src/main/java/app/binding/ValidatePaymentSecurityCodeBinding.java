package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_validate_payment_security_code (ValidatePaymentSecurityCodeActivity): finds its views by id.
 */
public class ValidatePaymentSecurityCodeBinding extends ViewDataBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp appBar;
    public final android.widget.Button confirmButton;
    public final android.view.View content;
    public final com.google.android.material.textfield.TextInputEditText securityCodeInput;

    public ValidatePaymentSecurityCodeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        appBar = root.findViewById(R.id.app_bar);
        confirmButton = root.findViewById(R.id.confirm_button);
        content = root.findViewById(R.id.content);
        securityCodeInput = root.findViewById(R.id.security_code_input);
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
