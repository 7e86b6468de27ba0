/*
 * Finds the close button, the message text and the send and cancel buttons of the mail receipt
 * dialog. There are no variables, so the message text and button actions have to be set through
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
 * Binding of layout/dialog_mail_receipt: finds its views by id.
 */
public class DialogMailReceiptBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final TextView message;
    public final Button sendButton;
    public final Button cancelButton;

    public DialogMailReceiptBinding(DataBindingComponent component, View root) {
        // The root is not tagged here and no observable field is tracked. A lookup that finds no
        // view leaves its field null.
        super(component, root, 0);
        closeButton = root.findViewById(R.id.close_button);
        message = root.findViewById(R.id.message);
        sendButton = root.findViewById(R.id.send_button);
        cancelButton = root.findViewById(R.id.cancel_button);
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
        // No variable id is accepted, so any variable the library tries to set falls through and
        // false is returned.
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
