package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_combo_selector (ComboSelectorView): finds its views by id and holds its variables.
 */
public class ComboSelectorBinding extends ViewDataBinding {

    public final View overlay;
    public final LinearLayout container;
    public final LinearLayout panel;
    public final LinearLayout emptyState;
    public final RecyclerView recyclerView;

    public Boolean search;
    public String title;

    public ComboSelectorBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        overlay = root.findViewById(R.id.overlay);
        container = root.findViewById(R.id.container);
        panel = root.findViewById(R.id.panel);
        emptyState = root.findViewById(R.id.empty_state);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public void setSearch(Boolean search) {
        this.search = search;
    }

    public void setTitle(String title) {
        this.title = title;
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
