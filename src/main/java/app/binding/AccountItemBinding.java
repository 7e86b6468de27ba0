/*
 * Abstract data-binding base for the account row. It only passes the component and root to
 * RowBinding and adds no views or state.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base of the account row (layout item_account) of the welcome screen; MultiTypeRecyclerAdapter sets its account name variable.
 */
public abstract class AccountItemBinding extends RowBinding {

    public AccountItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
