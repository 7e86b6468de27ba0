/*
 * Either variable can arrive first. After each one, setVariable recomputes whether this row's type
 * matches the selected one by comparing their getVehicleType values, so the colour is right
 * whatever the order of calls.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.VehicleType;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/list_view_txt_colored, one row of RegisterVehicleActivity's vehicle type list: the type's
 * description (variable 290), in the accent colour when it is the type chosen now (196).
 */
public final class VehicleTypeRowBinding extends RowBinding {

    public final TextView labelText;
    private final ColorStateList textColors;
    private VehicleType type;
    private Object selected;

    public VehicleTypeRowBinding(DataBindingComponent component, View root) {
        super(component, root);
        labelText = root.findViewById(R.id.labelText);
        // The layout's original text colours, saved once so a row can return to them after it has
        // been accented.
        textColors = labelText.getTextColors();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 290) {
            type = (VehicleType) value;
            labelText.setText(type != null ? type.getDescription() : null);
        } else if (variableId == 196) {
            selected = value;
        } else {
            return false;
        }
        // selected is kept as Object and counts only when it is a VehicleType; a null or any other
        // object leaves the row in its original colours.
        boolean chosen = type != null && selected instanceof VehicleType && type.getVehicleType() != null
                && type.getVehicleType().equals(((VehicleType) selected).getVehicleType());
        if (chosen) labelText.setTextColor(labelText.getContext().getColor(R.color.colorAccent));
        else labelText.setTextColor(textColors);
        return true;
    }
}
