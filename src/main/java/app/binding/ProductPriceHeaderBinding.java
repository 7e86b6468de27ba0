/*
 * Shows a ProductOrder's total in the list header. Unlike the row bindings, it keeps no field.
 * setVariable for id 175 formats order.total straight into the view, so the empty executeBindings
 * inherited from RowBinding cannot overwrite it later.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/header_product_price, the head of SelectPaymentMethodActivity's list: the total of the order
 * being paid (variable 175).
 */
public final class ProductPriceHeaderBinding extends RowBinding {

    public final TextView priceText;

    public ProductPriceHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
        priceText = root.findViewById(R.id.price_text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 175) return false;
        ProductOrder order = (ProductOrder) value;
        // The false flag is passed through to CurrencyFormatter.format unchanged. A null order
        // clears the text rather than leaving the previous total.
        priceText.setText(order != null ? CurrencyFormatter.format(order.total, false) : null);
        return true;
    }
}
