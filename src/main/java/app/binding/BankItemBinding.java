/*
 * Abstract base for the bank row binding, keeping only the bank name TextView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Base of the bank row (layout item_bank); MultiTypeRecyclerAdapter strikes the bank name through for a disabled issuer.
 */
public abstract class BankItemBinding extends RowBinding {
    public final TextView bankName;

    /**
     * The subclass looks up the name view and passes it in, since this base does no lookup of its
     * own.
     */
    public BankItemBinding(DataBindingComponent component, View root, TextView bankName) {
        super(component, root);
        this.bankName = bankName;
    }
}
