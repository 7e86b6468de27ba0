package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included action button of an alert banner (reached through its root).
 */
public class ActionButtonBinding extends ViewDataBinding {

    public ActionButtonBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        if (root != null) {
            setRootTag(root);
        }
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
