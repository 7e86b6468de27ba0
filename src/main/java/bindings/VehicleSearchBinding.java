/*
 * Finds the views of the model search screen: the back and option buttons with the divider beside
 * them, the header, the search field, the result list, an empty view and two loading views,
 * loadingView and progressView. No expressions are bound and no variables are taken, so the screen
 * decides which of the list, the empty view and the loaders is shown.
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
 * Binding of layout/activity_vehicle_search_model (VehicleSearchModelActivity): finds its views by id and holds its variables.
 */
public class VehicleSearchBinding extends ViewDataBinding {

    public final View backButton;
    public final View emptyView;
    public final View header;
    public final LoadingView loadingView;
    public final View optionButton;
    public final View optionDivider;
    public final LoadingView progressView;
    public final RecyclerView recyclerView;
    public final SearchTextView searchView;

    public VehicleSearchBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Tags the root so that this binding can be found again from it.
        setRootTag(root);
        backButton = root.findViewById(R.id.back_button);
        emptyView = root.findViewById(R.id.empty_view);
        header = root.findViewById(R.id.header);
        loadingView = root.findViewById(R.id.loading_view);
        optionButton = root.findViewById(R.id.option_button);
        optionDivider = root.findViewById(R.id.option_divider);
        // This is a second LoadingView under its own id, separate from loadingView, so the two can
        // show and hide independently.
        progressView = root.findViewById(R.id.progress_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        searchView = root.findViewById(R.id.search_view);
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
