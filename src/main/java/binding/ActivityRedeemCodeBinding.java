/*
 * Binding for the redeem-code screen: views are found once in the constructor, and its one
 * variable, error, is pushed straight to the code field's TextInputLayout by its setter instead of
 * through executeBindings, which is empty.
 */
package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_redeem_code (RedeemCodeActivity): finds its views by id and holds its variables.
 */
public class ActivityRedeemCodeBinding extends ViewDataBinding {

    public final com.google.android.material.textfield.TextInputEditText codeInput;
    public final com.google.android.material.textfield.TextInputLayout codeLayout;
    public final View confirmButton;
    public final View container;
    public final LoadingView loading;
    public final View navigationButton;
    public final View secondaryButton;

    public Object error;

    public final android.view.View buttonContainer;
    public final android.view.View footer;
    public ActivityRedeemCodeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Tags the root so DataBindingUtil.getBinding(root) returns this binding.
        setRootTag(root);
        buttonContainer = root.findViewById(R.id.button_container);
        footer = root.findViewById(R.id.footer);
        codeInput = root.findViewById(R.id.code_input);
        codeLayout = root.findViewById(R.id.code_layout);
        confirmButton = root.findViewById(R.id.confirm_button);
        container = root.findViewById(R.id.container);
        loading = root.findViewById(R.id.loading);
        navigationButton = root.findViewById(R.id.navigation_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
    }

    /** Shows the refusal under the code field (null clears it). */
    public void setError(Object error) {
        this.error = error;
        // Any object is shown by its toString; for example an Integer 3 shows as "3". Passing null
        // calls setError(null), which hides the error text. This runs on the caller's thread, so
        // call it from the main thread.
        codeLayout.setError(error != null ? error.toString() : null);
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
        // Returns false for every id, so error must be set through setError.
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
