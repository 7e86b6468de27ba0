package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of the included micro-insurance section: a card (reached through its root) and a button.
 */
public class MicroInsuranceSectionBinding extends ViewDataBinding {

    public final IncludedViewBinding card;

    public final AppCompatButton button;

    public MicroInsuranceSectionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        if (root != null) {
            setRootTag(root);
        }
        card = new IncludedViewBinding(component, root != null ? root.findViewById(R.id.card) : null);
        button = root != null ? root.findViewById(R.id.button) : null;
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
