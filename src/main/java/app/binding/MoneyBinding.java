package app.binding;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_money (MoneyView): the currency label and the value input. setMaxLength limits how many
 * characters the input takes.
 */
public class MoneyBinding extends ViewDataBinding {

    public final EditText input;
    public final TextView label;

    public MoneyBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        input = root.findViewById(R.id.input);
        label = root.findViewById(R.id.label);
    }

    public void setMaxLength(int maxLength) {
        input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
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
