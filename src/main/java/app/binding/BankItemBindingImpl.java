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
        super(component, root, 0, root.findViewById(R.id.bank_name));
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 13) return false;
        bankName.setText(value != null ? ((BankIssuer) value).getName() : null);
        return true;
    }

    @Override
    protected void executeBindings() {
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
