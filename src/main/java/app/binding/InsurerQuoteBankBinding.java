/*
 * Finds the bank search screen's views and pushes the hint into the search field whenever
 * setHint() is called.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SearchTextView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_insurer_quote_search_bank: finds its views by id.
 */
public class InsurerQuoteBankBinding extends RowBinding {

    public final LinearLayout container;
    public final SearchTextView searchField;
    /** The same search field, under the name the list adapters read. */
    public final SearchTextView searchInput;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final LoadingView loadingState;
    public String hint;

    public InsurerQuoteBankBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        searchField = root.findViewById(R.id.search_field);
        // An alias, not a second view, so both names refer to the same field.
        searchInput = searchField;
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
        loadingState = root.findViewById(R.id.loading_state);
    }

    public void setHint(String hint) {
        this.hint = hint;
        // Binds immediately, so the hint shows without waiting for a frame.
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // A null hint leaves the field's current hint in place instead of clearing it.
        if (searchField != null && hint != null) searchField.setHint(hint);
    }
}
