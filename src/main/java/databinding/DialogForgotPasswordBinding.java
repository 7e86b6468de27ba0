/*
 * Finds the five views of the forgot password dialog: the close button, the title, the body text
 * and two buttons. It binds no variables, so text and click listeners can only be applied through
 * these fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_forgot_password: finds its views by id.
 */
public class DialogForgotPasswordBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final TextView title;
    public final TextView body;
    public final Button actionButton;
    public final Button dismissButton;

    public DialogForgotPasswordBinding(DataBindingComponent component, View root) {
        // Zero local fields means nothing observable is tracked, and the root is not tagged with
        // this binding. Any id absent from the layout leaves its field null.
        super(component, root, 0);
        closeButton = root.findViewById(R.id.close_button);
        title = root.findViewById(R.id.title);
        body = root.findViewById(R.id.body);
        actionButton = root.findViewById(R.id.action_button);
        dismissButton = root.findViewById(R.id.dismiss_button);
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
