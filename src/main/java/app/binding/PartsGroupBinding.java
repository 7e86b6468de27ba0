/*
 * Holds the one RecyclerView of the parts group, found by id on the root the caller inflated.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/view_parts_group: finds its views by id.
 */
public class PartsGroupBinding extends RowBinding {

    public final RecyclerView recycler;

    /**
     * Nothing is bound to the list here; it is only found.
     */
    public PartsGroupBinding(DataBindingComponent component, View root) {
        super(component, root);
        recycler = root.findViewById(R.id.recycler);
    }
}
