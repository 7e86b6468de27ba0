/*
 * Finds the single list of the additional summary component by id; nothing here sets an adapter or
 * layout manager on it.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_additional_summary (AdditionalSummaryView): finds its list by id.
 */
public class AdditionalSummaryBinding extends RowBinding {

    public final RecyclerView recyclerView;

    public AdditionalSummaryBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
