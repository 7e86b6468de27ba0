/*
 * Binds one bank issuer row by writing the issuer's name straight into the name view each time the
 * variable is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.BankIssuer;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_bank, one debit bank on SelectBankActivity (MultiTypeRecyclerAdapter kind 10): the issuer's
 * name (variable 13); the adapter strikes it through when the issuer is disabled.
 */
public final class BankItemBindingImpl extends BankItemBinding {

    public BankItemBindingImpl(DataBindingComponent component, View root) {
        // Looks up bank_name before handing it to the base, which stores it as the final bankName.
        super(component, root, root.findViewById(R.id.bank_name));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 13) return false;
        // The cast expects a BankIssuer. A null value clears the name, and ids other than 13 are
        // refused.
        bankName.setText(value != null ? ((BankIssuer) value).getName() : null);
        return true;
    }
}
