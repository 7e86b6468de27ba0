/*
 * Gives a zip-code entry screen typed access to its masked input field and help toolbar, each
 * looked up once by id. There are no variables, and the root view is not tagged with this binding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_micro_insurance_zip_code (MicroInsuranceZipCodeActivity): finds its views by id.
 */
public class MicroInsuranceZipCodeBinding extends ViewDataBinding {

    public final br.com.dormerix.zonaazul.view.FormMaskedInputView inputZipCode;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbar;

    public MicroInsuranceZipCodeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Null if the layout has no input_zip_code id, and the final field cannot be reassigned
        // afterwards.
        inputZipCode = root.findViewById(R.id.input_zip_code);
        toolbar = root.findViewById(R.id.toolbar);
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
