/*
 * Looks up the forgot-password screen's two masked inputs, its buttons, message text, loading
 * view, focus holder and form and success containers once, in the constructor. They are exposed as
 * final fields for the activity. The binding draws no values and holds no state beyond these view
 * references.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_forgot_password (ForgotPasswordActivity): finds its views by id.
 */
public class ForgotPasswordBinding extends RowBinding {

    /**
     * Both inputs are typed as FormMaskedInputView, so the views they come from must be of that
     * type or the constructor's assignment throws ClassCastException.
     */
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView documentInput;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView emailInput;
    public final android.view.View focusHolder;
    public final android.view.View formContainer;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp header;
    public final br.com.dormerix.zonaazul.view.LoadingView loading;
    public final android.widget.TextView messageText;
    public final android.widget.Button secondaryButton;
    public final android.widget.Button submitButton;
    public final android.view.View successContainer;

    public ForgotPasswordBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Field names differ from the ids: documentInput is read from input_document and
        // emailInput from input_mail.
        documentInput = root.findViewById(R.id.input_document);
        emailInput = root.findViewById(R.id.input_mail);
        focusHolder = root.findViewById(R.id.focus_holder);
        formContainer = root.findViewById(R.id.form_container);
        header = root.findViewById(R.id.header);
        loading = root.findViewById(R.id.loading);
        messageText = root.findViewById(R.id.message_text);
        secondaryButton = root.findViewById(R.id.secondary_button);
        submitButton = root.findViewById(R.id.submit_button);
        successContainer = root.findViewById(R.id.success_container);
    }
}
