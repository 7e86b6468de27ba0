/*
 * Wraps the checkbox inside a terms row in its own IncludedViewBinding. A null root is tolerated:
 * the lookup is skipped and the included binding is given null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of the included terms checkbox row: the checkbox itself is an included view.
 */
public class TermsCheckboxBinding extends RowBinding {

    public final IncludedViewBinding checkbox;

    public TermsCheckboxBinding(DataBindingComponent component, View root) {
        super(component, root, root != null);
        checkbox = new IncludedViewBinding(component, root != null ? root.findViewById(R.id.checkbox) : null);
    }
}
