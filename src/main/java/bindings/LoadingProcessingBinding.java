/*
 * Holds a typed reference to the message text view of a processing loader, found once by id
 * without tagging the root. The binding writes no text, so the caller sets the message through the
 * field.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_loading_processing: finds its views by id.
 */
public class LoadingProcessingBinding extends ViewDataBinding {

    public final TextView message;

    public LoadingProcessingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        message = root.findViewById(R.id.message);
    }

    /**
     * No variables are bound, so nothing here changes the message.
     */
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
