/*
 * Concrete binding for one bank row: it passes the container view to the PreferredBankBinding
 * base, finds the name text, and applies variables straight in setVariable, so executeBindings has
 * nothing left to do.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.PreferredBank;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_preferred_bank, one bank of InsurerQuoteSearchBankActivity's search (MultiTypeRecyclerAdapter
 * kind 1): the bank (variable 13) shows its name; the searched text (180) is kept in name.
 */
public final class PreferredBankBindingImpl extends PreferredBankBinding {

    public final TextView bankName;

    public PreferredBankBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.container));
        bankName = root.findViewById(R.id.bank_name);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Casts without checks: a value of the wrong type for either id throws ClassCastException,
        // while null clears the bank name.
        if (variableId == 180) {
            name = (String) value;
        } else if (variableId == 13) {
            preferredBank = (PreferredBank) value;
            bankName.setText(preferredBank != null ? preferredBank.getName() : null);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is deferred, so there are never pending bindings to report.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
