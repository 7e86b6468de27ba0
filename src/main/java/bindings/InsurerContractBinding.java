/*
 * Holds the views of a contract-confirmation bottom sheet (a backdrop, the dialog and a confirm
 * button), together with an untyped sheet value. Views are resolved once by id. The sheet value is
 * only stored and no binding pass reads it, so click handling and text belong to the caller.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/custom_bottom_sheet_insurer_confirmation_contract (InsuranceContractSheet): finds its views by id and holds its variables.
 */
public class InsurerContractBinding extends ViewDataBinding {

    public final View block;
    public final LinearLayout dialog;
    public final AppCompatButton confirmButton;

    public Object sheet;

    public InsurerContractBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    /**
     * Accepts any object, null included, and keeps the last one passed.
     */
    public void setSheet(Object sheet) {
        this.sheet = sheet;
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
