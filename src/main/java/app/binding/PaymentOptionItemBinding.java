/*
 * Fills one option row straight from setVariable: any PaymentOption value is written into the
 * title, text and total views at once, with no deferred executeBindings pass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.modifier.FormatUtils;
import br.com.dormerix.zonaazul.model.PaymentOption;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_payment_option, one row of the payment options sheet: the option's title,
 * text and total. The adapter hands the option in through setVariable.
 */
public final class PaymentOptionItemBinding extends RowBinding {

    public final TextView title;
    public final TextView text;
    public final TextView total;

    public PaymentOptionItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        text = root.findViewById(R.id.text);
        total = root.findViewById(R.id.total);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is ignored and the type test alone decides, so null or a value of
        // another type returns false and leaves the row unchanged.
        if (!(value instanceof PaymentOption)) return false;
        PaymentOption option = (PaymentOption) value;
        title.setText(option.getTitle());
        text.setText(option.getText());
        total.setText(FormatUtils.formatCurrency(option.getTotalDisplay()));
        return true;
    }
}
