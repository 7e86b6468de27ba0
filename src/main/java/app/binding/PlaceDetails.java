/*
 * Finds the warning sheet's root layout and its single action button by id from the given root,
 * and keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/custom_bottom_sheet_warning_validation (WarningValidationBottomSheet): finds its views by id and holds its variables.
 */
public class PlaceDetails extends RowBinding {

    public final LinearLayout sheetRoot;
    public final AppCompatButton actionButton;

    /**
     * The fields are final, so they point at these views for the binding's whole life.
     */
    public PlaceDetails(DataBindingComponent component, View root) {
        super(component, root);
        sheetRoot = root.findViewById(R.id.sheet_root);
        actionButton = root.findViewById(R.id.action_button);
    }
}
