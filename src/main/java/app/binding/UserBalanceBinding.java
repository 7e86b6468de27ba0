/*
 * Looks up the balance screen's list, refresh, loading, empty-state and toolbar views once by id
 * and hands them to the screen, which decides which of them to show; the binding writes nothing
 * into them.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_user_balance (UserBalanceActivity): finds its views by id and holds its variables.
 */
public class UserBalanceBinding extends RowBinding {

    public final View button;
    public final View container;
    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final CustomAppBarHelp toolbar;

    /**
     * Declared apart from the other fields but looked up first; the order of the lookups does not
     * matter, since each one is independent.
     */
    public final android.view.View emptyView;
    public UserBalanceBinding(DataBindingComponent component, View root) {
        super(component, root);
        emptyView = root.findViewById(R.id.empty_view);
        button = root.findViewById(R.id.button);
        container = root.findViewById(R.id.container);
        loadingView = root.findViewById(R.id.loading_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        toolbar = root.findViewById(R.id.toolbar);
    }
}
