/*
 * Looks up the security-code screen's app bar, content, code input and confirm button once by id.
 * The binding holds no variables, so the screen reads the code from securityCodeInput and handles
 * the button itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_validate_payment_security_code (ValidatePaymentSecurityCodeActivity): finds its views by id.
 */
public class ValidatePaymentSecurityCodeBinding extends RowBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp appBar;
    public final android.widget.Button confirmButton;
    public final android.view.View content;
    /**
     * This is a Material TextInputEditText, so its text is read with getText() as an Editable.
     */
    public final com.google.android.material.textfield.TextInputEditText securityCodeInput;

    public ValidatePaymentSecurityCodeBinding(DataBindingComponent component, View root) {
        super(component, root);
        appBar = root.findViewById(R.id.app_bar);
        confirmButton = root.findViewById(R.id.confirm_button);
        content = root.findViewById(R.id.content);
        securityCodeInput = root.findViewById(R.id.security_code_input);
    }
}
