package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/header_product_price, the head of SelectPaymentMethodActivity's list: the total of the order
 * being paid (variable 175).
 */
public final class ProductPriceHeaderBinding extends ViewDataBinding {

    public final TextView priceText;

    public ProductPriceHeaderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        priceText = root.findViewById(R.id.price_text);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 175) return false;
        ProductOrder order = (ProductOrder) value;
        priceText.setText(order != null ? CurrencyFormatter.format(order.total, false) : null);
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
