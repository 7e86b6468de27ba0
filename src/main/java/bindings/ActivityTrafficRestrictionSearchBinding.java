/*
 * Holds the traffic restriction search screen's views: back and clear buttons, header, empty
 * placeholders, content and map layouts, a loader, a results list and two search inputs, each
 * found once by id. searchView and searchInput are both SearchTextView but use different ids, so
 * they are two distinct views and not aliases. No variables are bound, and the owning screen
 * drives all state through these fields.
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
 * Binding of layout/activity_traffic_restriction_search (RalvoTorSearchActivity): finds its views by id and holds its variables.
 */
public class ActivityTrafficRestrictionSearchBinding extends ViewDataBinding {

    public final View backButton;
    public final View clearButton;
    public final View emptyView;
    public final View header;
    public final LoadingView loadingView;
    public final RecyclerView resultsList;
    public final SearchTextView searchInput;

    public final android.view.View contentLayout;
    public final android.view.View emptyLayout;
    public final android.view.View mapLayout;
    public final br.com.dormerix.zonaazul.view.SearchTextView searchView;
    public ActivityTrafficRestrictionSearchBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        contentLayout = root.findViewById(R.id.content_layout);
        emptyLayout = root.findViewById(R.id.empty_layout);
        mapLayout = root.findViewById(R.id.map_layout);
        searchView = root.findViewById(R.id.search_view);
        backButton = root.findViewById(R.id.back_button);
        clearButton = root.findViewById(R.id.clear_button);
        emptyView = root.findViewById(R.id.empty_view);
        header = root.findViewById(R.id.header);
        loadingView = root.findViewById(R.id.loading_view);
        resultsList = root.findViewById(R.id.results_list);
        // Any id missing from the layout leaves its field null, so each reference holds only views
        // the layout actually contains.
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
        // Every id is refused, so generic data-binding calls cannot set anything on this screen.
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
