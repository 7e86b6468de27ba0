package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of an included alert box; showAlertBoxWarning tells whether its warning shows.
 */
public class AlertBoxBinding extends ViewDataBinding {

    private Boolean showAlertBoxWarning;

    public Boolean getShowAlertBoxWarning() {
        return showAlertBoxWarning;
    }

    public void setShowAlertBoxWarning(Boolean showAlertBoxWarning) {
        this.showAlertBoxWarning = showAlertBoxWarning;
        if (getRoot() != null) {
            getRoot().setVisibility(Boolean.TRUE.equals(showAlertBoxWarning) ? View.VISIBLE : View.GONE);
        }
    }

    public AlertBoxBinding(DataBindingComponent component, View root) {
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
