package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_activation_warning (ActivationWarningActivity): finds its views by id.
 */
public class ActivityActivationWarningBinding extends ViewDataBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp appBar;
    public final android.widget.TextView detailText;
    public final android.widget.TextView messageText;
    public final android.widget.Button okButton;

    public ActivityActivationWarningBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        appBar = root.findViewById(R.id.app_bar);
        detailText = root.findViewById(R.id.detail_text);
        messageText = root.findViewById(R.id.message_text);
        okButton = root.findViewById(R.id.ok_button);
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
