/*
 * Gives the history screen references to its app bar, empty view, loader, list and filter bar. It
 * also wraps the filter button view in its own HistoryFilterButtonBinding, so that button's inner
 * views are reached through filterButton. Nothing is bound from data: executeBindings is empty and
 * no variable ids are accepted.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_history (HistoryActivity): finds its views by id and holds its variables.
 */
public class ActivityHistoryBinding extends ViewDataBinding {

    public final CustomAppBarHelp appBar;
    public final View emptyView;
    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    public final HistoryFilterButtonBinding filterButton;

    public final android.view.View filterBar;
    public ActivityHistoryBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        filterBar = root.findViewById(R.id.filter_bar);
        appBar = root.findViewById(R.id.app_bar);
        emptyView = root.findViewById(R.id.empty_view);
        loadingView = root.findViewById(R.id.loading_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        // Passes this binding's component on; the filter_button view must exist, since the nested
        // binding is built from whatever the lookup returns, including null.
        filterButton = new HistoryFilterButtonBinding(component, root.findViewById(R.id.filter_button));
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
        // Refuses all ids; the nested filterButton binding is configured separately.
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
