/*
 * Binding for the registration confirmation screen that looks up the header and three buttons
 * once; it has no variables, so every override below reports nothing to bind or observe. Screens
 * attach their click listeners through these public fields.
 */
package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_register_confirmation (RegisterConfirmationActivity): finds its views by id and holds its variables.
 */
public class ActivityRegisterConfirmationBinding extends ViewDataBinding {

    public final CustomAppBarHelp header;
    public final View primaryButton;
    public final View secondaryButton;
    public final View tertiaryButton;

    public ActivityRegisterConfirmationBinding(DataBindingComponent component, View root) {
        // The 0 declares no observable fields, matching onFieldChange's constant false.
        super(component, root, 0);
        // Tags the root so DataBindingUtil.getBinding(root) returns this binding.
        setRootTag(root);
        header = root.findViewById(R.id.header);
        primaryButton = root.findViewById(R.id.primary_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
        tertiaryButton = root.findViewById(R.id.tertiary_button);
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
