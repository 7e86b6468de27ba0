/*
 * Shows one insurer row in the company search list. Each accepted variable is stored in the
 * inherited fields and the row is rebound at once. Only the insurer's name reaches a view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.Insurer;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_insurer, a row of InsurerQuoteSearchCompanyActivity's list (MultiTypeRecyclerAdapter kind
 * 2): the insurer (variable 116) by name; variable 180 is the text typed in the search.
 */
public class InsurerBindingImpl extends InsurerBinding {

    public final TextView nameText;

    public InsurerBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
        nameText = root.findViewById(R.id.name);
        // Tags the root so ViewDataBinding can find this binding from the row's view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 116) insurer = (Insurer) value;
        else if (variableId == 180) name = (String) value;
        else return false;
        // Binds on the spot, so the row never waits for a pending frame.
        executeBindings();
        return true;
    }

    @Override
    protected void executeBindings() {
        // A null insurer clears the name.
        nameText.setText(insurer != null ? insurer.getName() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since setVariable has already applied every change.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
