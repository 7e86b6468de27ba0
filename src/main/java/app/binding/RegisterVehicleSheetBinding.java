/*
 * Finds the views of the vehicle registration bottom sheet once, in the constructor, and exposes
 * them as final fields. It has no variables and binds no data, so the titles, both lists and the
 * inputs are filled by the code that inflates the sheet. Any id missing from the layout leaves its
 * field null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_renavam (app.ui.components.RegisterVehicleSheet): finds its views by id.
 */
public class RegisterVehicleSheetBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final ImageButton backButton;
    public final TextView title;
    public final FormMaskedInputView firstInput;
    public final FormMaskedInputView secondInput;
    public final RecyclerView stateList;
    public final TextView helpButton;
    public final LinearLayout helpPanel;
    public final RecyclerView helpList;
    public final TextView imageHelpButton;
    public final AppCompatButton inputField;

    public RegisterVehicleSheetBinding(DataBindingComponent component, View root) {
        // The two-argument base constructor tags the root, so DataBindingUtil can find this
        // binding again from the inflated view.
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        backButton = root.findViewById(R.id.back_button);
        title = root.findViewById(R.id.title);
        firstInput = root.findViewById(R.id.first_input);
        secondInput = root.findViewById(R.id.second_input);
        // stateList and helpList are separate RecyclerViews, so each needs its own adapter set by
        // the holder of the binding.
        stateList = root.findViewById(R.id.state_list);
        helpButton = root.findViewById(R.id.help_button);
        helpPanel = root.findViewById(R.id.help_panel);
        helpList = root.findViewById(R.id.help_list);
        imageHelpButton = root.findViewById(R.id.image_help_button);
        inputField = root.findViewById(R.id.input_field);
    }
}
