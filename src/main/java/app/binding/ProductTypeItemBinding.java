package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.ProductType;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_product_type (ProductListActivity's product-type picker, variable 176): the type's title.
 */
public class ProductTypeItemBinding extends ViewDataBinding {
    public final TextView title;
    public ProductType productType;

    public ProductTypeItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        title = root.findViewById(R.id.title);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        title.setText(productType != null ? productType.getTitle() : null);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 176) return false;
        productType = (ProductType) value;
        executeBindings();
        return true;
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
