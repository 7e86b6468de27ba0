/*
 * Holds direct references to the views of the suspended-account history layout, looked up once by
 * id when the binding is built, plus three untyped variables that a screen can set. The
 * constructor is the only place views are resolved, so a view missing from the inflated layout
 * leaves its field null. The setters only store their argument, and the overridden binding hooks
 * do no work, so the framework never schedules a rebind for this binding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_suspended_account_history (SuspendedAccountHistoryActivity): finds its views by id.
 */
public class SuspendedAccountHistoryBinding extends ViewDataBinding {

    public final android.widget.Button actionButton;
    public final android.view.View contentContainer;
    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp navigationBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Wraps the bottom_bar_layout view in its own holder, so callers reach it as bottomBar.root.
     */
    public final BottomBarViews bottomBar;
    public Object isEmpty;
    public Object pendingOrder;
    public Object total;

    /** The views of the bottom_bar part of the layout. */
    public static final class BottomBarViews {
        public final android.view.View root;

        BottomBarViews(View root) {
            this.root = root;
        }
    }

    public SuspendedAccountHistoryBinding(DataBindingComponent component, View root) {
        // Zero local fields means no observable is registered, which matches onFieldChange always
        // returning false.
        super(component, root, 0);
        actionButton = root.findViewById(R.id.action_button);
        contentContainer = root.findViewById(R.id.content_container);
        loadingView = root.findViewById(R.id.loading_view);
        navigationBar = root.findViewById(R.id.navigation_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
        bottomBar = new BottomBarViews(root.findViewById(R.id.bottom_bar_layout));
    }

    public void setIsEmpty(Object isEmpty) {
        this.isEmpty = isEmpty;
    }

    public void setPendingOrder(Object pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    public void setTotal(Object total) {
        this.total = total;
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
