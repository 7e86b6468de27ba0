/*
 * Shows one product row. setVariable stores the DashboardProduct passed under id 48 and rebinds at
 * once. executeBindings then writes its title and balance, hiding the balance when there is none.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.DashboardProduct;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_menu_product (SubMenuProductActivity's rows, variable 48): the product's title and balance.
 */
public class MenuProductBinding extends RowBinding {
    public final TextView title;
    public final TextView balance;
    public DashboardProduct product;

    public MenuProductBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        balance = root.findViewById(R.id.balance);
    }

    @Override
    protected void executeBindings() {
        title.setText(product != null ? product.getTitle() : null);
        balance.setText(product != null ? product.getBalance() : null);
        // Uses GONE rather than INVISIBLE, so a product without a balance frees its space. An
        // empty balance string still counts as present.
        balance.setVisibility(product != null && product.getBalance() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 48) return false;
        // A value of another type under id 48 fails this cast with a ClassCastException. Null is
        // accepted and clears the row.
        product = (DashboardProduct) value;
        executeBindings();
        return true;
    }
}
