/*
 * Looks up the header, masked input, submit button and container of the register screen in the
 * constructor and exposes them as final fields. The brand value lives in a plain public field:
 * setBrand only stores it, and setVariable refuses every id, so no view changes when it is set.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_register_unknown_model (RegisterUnknownModelActivity): finds its views by id.
 */
public class RegisterUnknownBinding extends ViewDataBinding {

    public final android.view.View container;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp header;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView input;
    public final android.widget.Button submitButton;
    public Object brand;

    public RegisterUnknownBinding(DataBindingComponent component, View root) {
        // Unlike most bindings here it never calls setRootTag, so its root view is not tagged with
        // this binding; the 0 means no observable fields are tracked.
        super(component, root, 0);
        container = root.findViewById(R.id.container);
        header = root.findViewById(R.id.header);
        input = root.findViewById(R.id.input);
        submitButton = root.findViewById(R.id.submit_button);
    }

    public void setBrand(Object brand) {
        this.brand = brand;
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
