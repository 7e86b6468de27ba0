/*
 * Finds the ticket list's RecyclerView once, when the binding is built, and exposes it for callers
 * to give an adapter and layout manager.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_ticket_list (TicketListView and TicketsGroupListView): finds its list by id.
 */
public class TicketListBinding extends RowBinding {

    public final RecyclerView recyclerView;

    public TicketListBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
