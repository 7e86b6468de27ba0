/*
 * Holds the views of the address search bottom sheet, found once by id when the binding is built,
 * plus two text variables the sheet's owner can set. The setters only store hint and emptyText.
 * Nothing here writes them to searchInput or to any other view, so a caller that wants them shown
 * must read the fields and apply them itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.SearchTextView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_search_address (AddressSearchSheet): finds its views by id and holds its variables.
 */
public class AddressSearchSheetBinding extends RowBinding {

    public final LinearLayout dialog;
    public final LinearLayout bottomSheet;
    public final ImageView closeButton;
    public final SearchTextView searchInput;
    public final RecyclerView recyclerView;

    public String hint;
    public String emptyText;

    public AddressSearchSheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        dialog = root.findViewById(R.id.dialog);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        closeButton = root.findViewById(R.id.close_button);
        searchInput = root.findViewById(R.id.search_input);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }
}
