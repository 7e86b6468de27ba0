package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bank row (layout item_bank); MultiTypeRecyclerAdapter strikes the bank name through for a disabled issuer.
 */
public abstract class BankItemBinding extends ViewDataBinding {
    public final TextView bankName;

    public BankItemBinding(Object bindingComponent, View root, int localFieldCount, TextView bankName) {
        super(bindingComponent, root, localFieldCount);
        this.bankName = bankName;
    }
}
