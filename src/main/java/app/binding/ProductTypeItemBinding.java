/*
 * Shows a ProductType's title in a picker row. setVariable with id 176 stores the type and calls
 * executeBindings right away, so the title is current as soon as the row is bound. Other ids
 * return false and leave the field alone.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.ProductType;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_product_type (ProductListActivity's product-type picker, variable 176): the type's title.
 */
public class ProductTypeItemBinding extends RowBinding {
    public final TextView title;
    public ProductType productType;

    public ProductTypeItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
    }

    @Override
    protected void executeBindings() {
        // A null type clears the title, so a reused row never shows the title of the type it held
        // before.
        title.setText(productType != null ? productType.getTitle() : null);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 176) return false;
        productType = (ProductType) value;
        executeBindings();
        return true;
    }
}
