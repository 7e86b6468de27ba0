/*
 * Finds the panel, close button and action button of the insurer landing bottom sheet. The sheet
 * attaches its own listeners to these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/custom_bottom_sheet_insurer_landing (InsurerLandingSheet): finds its views by id and holds its variables.
 */
public class InsurerLandingSheetBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    /**
     * The sheet sets a dismiss listener on this button.
     */
    public final ImageView closeButton;
    public final AppCompatButton actionButton;

    public InsurerLandingSheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        closeButton = root.findViewById(R.id.close_button);
        actionButton = root.findViewById(R.id.action_button);
    }
}
