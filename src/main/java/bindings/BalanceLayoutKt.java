/*
 * Wraps an inflated screen layout that holds a back button, an empty-state view, a loading view, a
 * list and a search field, giving callers typed references to each. The constructor looks every
 * view up once by id. Nothing here observes data or writes to the views afterwards, so callers
 * drive the views directly.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SearchTextView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_dealerships_brand (DealershipsBrandActivity): finds its views by id and holds its variables.
 */
public class BalanceLayoutKt extends ViewDataBinding {

    public final View backButton;
    public final View emptyView;
    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    public final SearchTextView searchInput;

    public BalanceLayoutKt(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Tags the root with this binding so the library's lookup by root view can return this
        // instance later.
        setRootTag(root);
        backButton = root.findViewById(R.id.back_button);
        emptyView = root.findViewById(R.id.empty_view);
        loadingView = root.findViewById(R.id.loading_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        searchInput = root.findViewById(R.id.search_input);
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

    /**
     * Always false, so the framework never schedules a rebind for this layout.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
