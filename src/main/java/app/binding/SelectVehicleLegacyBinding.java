/*
 * Finds the legacy vehicle sheet's dialog container, close button and list once, in the
 * constructor. With no variables and no bindings, it only spares the sheet its own findViewById
 * calls, and a missing id leaves its field null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_select_vehicle_legacy (SelectVehicleLegacySheet): finds its views by id and holds its variables.
 */
public class SelectVehicleLegacyBinding extends RowBinding {

    public final LinearLayout dialogView;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;

    public SelectVehicleLegacyBinding(DataBindingComponent component, View root) {
        super(component, root);
        dialogView = root.findViewById(R.id.dialog_view);
        closeButton = root.findViewById(R.id.close_button);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
