package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the account row (layout item_account) of the welcome screen; MultiTypeRecyclerAdapter sets its account name variable.
 */
public abstract class AccountItemBinding extends ViewDataBinding {

    public AccountItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
