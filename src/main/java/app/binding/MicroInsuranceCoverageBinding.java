/*
 * Shows one coverage line. setVariable takes the String passed under id 45, keeps it in text and
 * rebinds at once, so the row shows the last value set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_micro_insurance_coverage (MicroInsuranceActivity's coverage rows, variable 45): one coverage.
 */
public class MicroInsuranceCoverageBinding extends RowBinding {
    public final TextView coverage;
    public String text;

    public MicroInsuranceCoverageBinding(DataBindingComponent component, View root) {
        super(component, root);
        coverage = root.findViewById(R.id.coverage);
    }

    @Override
    protected void executeBindings() {
        coverage.setText(text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids are declined with false. A null string clears the line, and a non-String value
        // throws a ClassCastException.
        if (variableId != 45) return false;
        text = (String) value;
        executeBindings();
        return true;
    }
}
