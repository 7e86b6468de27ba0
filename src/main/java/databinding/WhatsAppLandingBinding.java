/*
 * Keeps the action button and toolbar of the landing layout, found by id once in the constructor,
 * and one untyped help-text value. The setter only assigns the field, and the binding hooks are
 * empty or return false, so no rebind is ever scheduled and setVariable reports every id as
 * unhandled.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_whatsapp_landing (WhatsAppLandingActivity): finds its views by id.
 */
public class WhatsAppLandingBinding extends ViewDataBinding {

    public final android.widget.Button actionButton;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbarView;
    public Object helpText;

    public WhatsAppLandingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        actionButton = root.findViewById(R.id.action_button);
        // findViewById yields null when the id is not in the inflated layout.
        toolbarView = root.findViewById(R.id.toolbar_view);
    }

    public void setHelpText(Object helpText) {
        this.helpText = helpText;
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
