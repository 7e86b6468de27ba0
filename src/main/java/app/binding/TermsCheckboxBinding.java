package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of the included terms checkbox row: the checkbox itself is an included view.
 */
public class TermsCheckboxBinding extends ViewDataBinding {

    public final IncludedViewBinding checkbox;

    public TermsCheckboxBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        if (root != null) {
            setRootTag(root);
        }
        checkbox = new IncludedViewBinding(component, root != null ? root.findViewById(R.id.checkbox) : null);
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
