/*
 * Holds a typed reference to the single bar view of an indeterminate progress layout, looked up
 * once by id when the binding is built, without tagging the root.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_indeterminate_progress_bar: finds its views by id.
 */
public class IndeterminateProgressBarBinding extends ViewDataBinding {

    public final View bar;

    public IndeterminateProgressBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById returns null when the layout lacks this id, and the final field then stays
        // null for the binding's lifetime.
        bar = root.findViewById(R.id.bar);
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
