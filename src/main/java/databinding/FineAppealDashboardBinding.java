/*
 * Finds the fine appeal dashboard's views: an action button, a content layout and an empty view, a
 * loading view, the navigation bar and the list. Which of content, empty or loading is visible is
 * not decided here. No variables are bound, so the screen state is switched through these fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_fine_appeal_dashboard (FineAppealDashboardActivity): finds its views by id.
 */
public class FineAppealDashboardBinding extends ViewDataBinding {

    public final android.widget.Button actionButton;
    public final android.view.View contentLayout;
    public final android.view.View emptyView;
    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp navigationBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FineAppealDashboardBinding(DataBindingComponent component, View root) {
        // Zero local fields means no observable is tracked, and the root is not tagged here. Each
        // missing id gives a null field.
        super(component, root, 0);
        actionButton = root.findViewById(R.id.action_button);
        contentLayout = root.findViewById(R.id.content_layout);
        emptyView = root.findViewById(R.id.empty_view);
        loadingView = root.findViewById(R.id.loading_view);
        navigationBar = root.findViewById(R.id.navigation_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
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
