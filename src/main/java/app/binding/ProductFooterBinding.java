/*
 * Keeps one string variable and writes it into the title as soon as it is set; any other variable
 * id is refused with false.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/footer_list_product (ProductListActivity's footer, variable 126): the custom value or redeem title.
 */
public class ProductFooterBinding extends RowBinding {
    public final TextView title;
    public String text;

    public ProductFooterBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
    }

    @Override
    protected void executeBindings() {
        title.setText(text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 126) return false;
        // The cast means a non-String value throws; null clears the title.
        text = (String) value;
        executeBindings();
        return true;
    }
}
