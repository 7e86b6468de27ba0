/*
 * Holds the root of the pending order banner included in the product list screen. It looks up no
 * views and binds no variables, so the banner's content is reached through its root.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_pending_order_banner (ProductListActivity (pending order banner)): finds its views by id and holds its variables.
 */
public class PendingOrderBannerBinding extends ViewDataBinding {


    public PendingOrderBannerBinding(DataBindingComponent component, View root) {
        // setRootTag ties this binding to the banner root, so the library can return it for that
        // view.
        super(component, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
