/*
 * Finds the receipt-type screen's buttons, header, footer and list once, in the constructor, and
 * exposes them as final fields. It has no variables and binds nothing, so the list's adapter and
 * the button clicks are supplied by whoever holds the binding.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_select_type_receipt (SelectTypeReceiptActivity): finds its views by id and holds its variables.
 */
public class SelectTypeReceiptBinding extends RowBinding {

    public final View emailButton;
    public final View footer;
    public final View header;
    public final View helpButton;
    public final RecyclerView recyclerView;

    public SelectTypeReceiptBinding(DataBindingComponent component, View root) {
        super(component, root);
        emailButton = root.findViewById(R.id.email_button);
        footer = root.findViewById(R.id.footer);
        header = root.findViewById(R.id.header);
        helpButton = root.findViewById(R.id.help_button);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
