/*
 * Looks up the combo selector's overlay, container, panel, empty state and list by id, and keeps a
 * search flag and a title. The setters only store their values; nothing here reads them or touches
 * a view, so callers that need them shown must apply them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_combo_selector (ComboSelectorView): finds its views by id and holds its variables.
 */
public class ComboSelectorBinding extends RowBinding {

    public final View overlay;
    public final LinearLayout container;
    public final LinearLayout panel;
    public final LinearLayout emptyState;
    public final RecyclerView recyclerView;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean search;
    public String title;

    public ComboSelectorBinding(DataBindingComponent component, View root) {
        super(component, root);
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
}
