/*
 * Holds the six views of the bank search layout, each found by id when the binding is constructed.
 * The binding carries no data and runs no expressions, so the search screen drives the list,
 * loading and empty states itself.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_search_bank (SearchBankActivity): finds its views by id.
 */
public class ActivitySearchBankBinding extends ViewDataBinding {

    public final android.widget.Button backButton;
    public final android.view.View emptyView;
    public final br.com.dormerix.zonaazul.view.LoadingView errorView;
    public final br.com.dormerix.zonaazul.view.LoadingView progress;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final br.com.dormerix.zonaazul.view.SearchTextView searchInput;

    public ActivitySearchBankBinding(DataBindingComponent component, View root) {
        // The final 0 declares no observable fields, so the binding is never marked dirty by a
        // field change.
        super(component, root, 0);
        backButton = root.findViewById(R.id.back_button);
        emptyView = root.findViewById(R.id.empty_view);
        // error_view and progress are two separate LoadingView instances, looked up by different
        // ids.
        errorView = root.findViewById(R.id.error_view);
        progress = root.findViewById(R.id.progress);
        recycler = root.findViewById(R.id.recycler);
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
     * Reporting no pending work lets executePendingBindings return at once.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
