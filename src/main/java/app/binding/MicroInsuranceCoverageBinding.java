package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_micro_insurance_coverage (MicroInsuranceActivity's coverage rows, variable 45): one coverage.
 */
public class MicroInsuranceCoverageBinding extends ViewDataBinding {
    public final TextView coverage;
    public String text;

    public MicroInsuranceCoverageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        coverage = root.findViewById(R.id.coverage);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        coverage.setText(text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 45) return false;
        text = (String) value;
        executeBindings();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
