package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.CustomMaskedText;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_register_vehicle_odometer (OdometerSheet2): finds its views by id and holds its variables.
 */
public class OdometerSheetBinding extends ViewDataBinding {

    public final LinearLayout dialog;
    public final LinearLayout contentView;
    public final TextView hint;
    public final CustomMaskedText inputField;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;

    public Object fuelQuestion;

    public OdometerSheetBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        dialog = root.findViewById(R.id.dialog);
        contentView = root.findViewById(R.id.content_view);
        hint = root.findViewById(R.id.hint);
        inputField = root.findViewById(R.id.input_field);
        cancelButton = root.findViewById(R.id.cancel_button);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public void setFuelQuestion(Object fuelQuestion) {
        this.fuelQuestion = fuelQuestion;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
