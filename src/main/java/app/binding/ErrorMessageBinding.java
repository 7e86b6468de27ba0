package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_error_message (ErrorMessageView): finds its views by id and holds its variables.
 */
public class ErrorMessageBinding extends ViewDataBinding {

    public final View dismissView;
    public final LinearLayout actionView;
    public final TextView messageText;

    public ErrorMessageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        dismissView = root.findViewById(R.id.dismiss_view);
        actionView = root.findViewById(R.id.action_view);
        messageText = root.findViewById(R.id.message_text);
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
