/*
 * Fills a product row from a Product. setVariable accepts only variable id 174: it stores the
 * product and calls executeBindings at once, which writes the name and the formatted total into
 * the two TextViews. Any other id returns false, which tells the caller this layout has no such
 * variable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.Product;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_product (ProductListActivity's rows, variable 174): the product's name and total price.
 */
public class ProductItemBinding extends RowBinding {
    public final TextView name;
    public final TextView price;
    public Product product;

    public ProductItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        name = root.findViewById(R.id.name);
        price = root.findViewById(R.id.price);
    }

    @Override
    protected void executeBindings() {
        name.setText(product != null ? product.getName() : null);
        // The price goes through CurrencyFormatter.formatPrice, not format, so its layout can
        // differ from the header's. A null product clears both views, so a recycled row never
        // keeps the previous product's texts.
        price.setText(product != null ? CurrencyFormatter.formatPrice(product.getTotal()) : null);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 174) return false;
        // The cast throws ClassCastException if id 174 carries anything other than a Product or
        // null.
        product = (Product) value;
        executeBindings();
        return true;
    }
}
