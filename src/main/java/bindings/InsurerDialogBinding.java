/*
 * Exposes a dialog's primary, secondary and tertiary buttons as typed fields, each found once by
 * id on the inflated root, which is then tagged with this binding.
 */
package bindings;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_insurer (InsurerDialog): finds its three buttons by id.
 */
public class InsurerDialogBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;

    public InsurerDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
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

    /**
     * Returns false for every id, so variables cannot be set generically on this dialog.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Always false, so the framework never schedules a rebind, and button text and listeners must
     * be set directly.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
