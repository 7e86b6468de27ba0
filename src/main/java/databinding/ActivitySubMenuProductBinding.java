/*
 * Holds the list, state view and toolbar of the product sub menu layout, found by id when the
 * binding is constructed. No data is bound, so the activity sets every view itself.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_sub_menu_product (SubMenuProductActivity): finds its views by id.
 */
public class ActivitySubMenuProductBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final br.com.dormerix.zonaazul.view.LoadingView stateView;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbarLayout;

    public ActivitySubMenuProductBinding(DataBindingComponent component, View root) {
        // Zero observable local fields are declared, so there is nothing for onFieldChange to
        // track.
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        stateView = root.findViewById(R.id.state_view);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is declined with false, so layout variables cannot be set through
     * setVariable.
     */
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
