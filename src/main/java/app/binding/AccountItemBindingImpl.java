/*
 * Binds one account row. setVariable stores either the account or its stored name and rebinds at
 * once, and executeBindings decides which text goes on which line.
 */
package app.binding;

import android.accounts.Account;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_account (a stored account on the welcome screen): the user's name stored with the account
 * (variable 2, set by MultiTypeRecyclerAdapter) over the account itself (variable 1, its e-mail or document). Without
 * a stored name the account's own name takes the first line.
 */
public class AccountItemBindingImpl extends AccountItemBinding {

    public final TextView nameText;
    public final TextView accountText;
    public Account account;
    public String accountName;

    public AccountItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        nameText = root.findViewById(R.id.name_text);
        accountText = root.findViewById(R.id.account_text);
    }

    @Override
    protected void executeBindings() {
        // With no account and no stored name, both lines end up empty.
        String id = account != null ? account.name : null;
        nameText.setText(accountName != null ? accountName : id);
        accountText.setText(accountName != null ? id : null);
        accountText.setVisibility(accountName != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // An unknown id returns false without rebinding. A value of the wrong type throws
        // ClassCastException.
        if (variableId == 1) account = (Account) value;
        else if (variableId == 2) accountName = (String) value;
        else return false;
        // Every accepted set rebinds immediately, so setting both variables binds twice and the
        // first pass shows a partial row.
        executeBindings();
        return true;
    }
}
