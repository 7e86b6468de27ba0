package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_select_payment_method (SelectPaymentMethodActivity): finds its views by id and holds its variables.
 */
public class SelectPaymentMethodBinding extends ViewDataBinding {

    public final View content;
    public final LoadingView loadingView;
    public final CustomAppBarHelp navigationBar;
    public final RecyclerView recyclerView;

    public Object warningMessage;

    public SelectPaymentMethodBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        content = root.findViewById(R.id.content);
        loadingView = root.findViewById(R.id.loading_view);
        navigationBar = root.findViewById(R.id.navigation_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public void setWarningMessage(Object warningMessage) {
        this.warningMessage = warningMessage;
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
