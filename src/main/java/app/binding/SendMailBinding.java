/*
 * Finds the send-email screen's views and keeps the description value given to setDescription. The
 * setter only stores it as an Object and updates no view, so the screen must read the field or
 * write its own text.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_send_email (SendMailActivity): finds its views by id and holds its variables.
 */
public class SendMailBinding extends RowBinding {

    public final View backButton;
    public final View container;
    public final FormMaskedInputView emailInput;
    public final View footer;
    public final View sendButton;

    public Object description;

    public SendMailBinding(DataBindingComponent component, View root) {
        // The root is tagged, so this binding can be found again from the activity's content view.
        super(component, root);
        backButton = root.findViewById(R.id.back_button);
        container = root.findViewById(R.id.container);
        emailInput = root.findViewById(R.id.email_input);
        footer = root.findViewById(R.id.footer);
        sendButton = root.findViewById(R.id.send_button);
    }

    public void setDescription(Object description) {
        this.description = description;
    }
}
