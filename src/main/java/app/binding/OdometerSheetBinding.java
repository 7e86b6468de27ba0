/*
 * Backs the odometer question sheet. Views are resolved once at construction. setFuelQuestion
 * stores the question and pushes it to the hint and the masked input in one step.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.model.FuelQuestion;
import br.com.dormerix.zonaazul.view.CustomMaskedText;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_register_vehicle_odometer (RegisterVehicleOdometerSheet): finds its views by id and holds its variables.
 */
public class OdometerSheetBinding extends RowBinding {

    public final LinearLayout dialog;
    public final LinearLayout contentView;
    public final TextView hint;
    public final CustomMaskedText inputField;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;

    /**
     * Declared as Object, but it must hold a FuelQuestion or null, because setFuelQuestion casts
     * it.
     */
    public Object fuelQuestion;

    public OdometerSheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        dialog = root.findViewById(R.id.dialog);
        contentView = root.findViewById(R.id.content_view);
        hint = root.findViewById(R.id.hint);
        inputField = root.findViewById(R.id.input_field);
        cancelButton = root.findViewById(R.id.cancel_button);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    /** The question's title shows as the hint; the input takes its subtitle, placeholder and decimals. */
    public void setFuelQuestion(Object fuelQuestion) {
        this.fuelQuestion = fuelQuestion;
        // A non-FuelQuestion argument throws a ClassCastException here, after the field has
        // already been assigned. Null passes and reaches both views as null.
        FuelQuestion question = (FuelQuestion) fuelQuestion;
        show(hint, question != null ? question.getTitle() : null);
        // inputField receives the whole question object, even when it is null.
        inputField.setFuelQuestion(question);
    }
}
