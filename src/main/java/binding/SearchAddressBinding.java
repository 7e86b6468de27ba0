/*
 * Gives the address search screen final references to its loader, results list, search bar,
 * toolbar and top bar, found once by id under the root. A hint value can be stored through
 * setHint, but executeBindings is empty, so storing it changes no view; the screen must apply the
 * hint to searchBar itself.
 */
package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SearchTextView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_search_address (SearchAddressActivity): finds its views by id and holds its variables.
 */
public class SearchAddressBinding extends ViewDataBinding {

    public final LoadingView loadingView;
    public final RecyclerView resultsList;
    public final SearchTextView searchBar;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final View topBar;

    /**
     * Loosely typed, so any object is accepted and no cast or check happens here.
     */
    public Object hint;

    public SearchAddressBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        loadingView = root.findViewById(R.id.loading_view);
        resultsList = root.findViewById(R.id.results_list);
        searchBar = root.findViewById(R.id.search_bar);
        toolbar = root.findViewById(R.id.toolbar);
        topBar = root.findViewById(R.id.top_bar);
    }

    public void setHint(Object hint) {
        this.hint = hint;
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
        // Generic setVariable refuses all ids, so setHint is the only way to set hint.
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
