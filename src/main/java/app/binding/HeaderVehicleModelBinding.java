/*
 * Fills the vehicle model header in both the model-year and model-version screens, and the version
 * screen additionally gets the year and its stepping buttons. Each accepted variable is stored in
 * a public field and then executeBindings() runs at once, so the views always reflect the latest
 * model, year, first and last values. The year widgets are found by id and are null in the
 * model-year layout, which is why executeBindings() only touches them when yearText exists.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.bindings.ViewBindings;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/header_vehicle_model (VehicleModelYearActivity's header, variable 145) and
 * layout/header_vehicle_model_version (VehicleModelVersionActivity's header, variable 253): the model's picture, brand
 * and model; the version header also shows the year (266) between its older (minus) and newer (plus) buttons, each
 * enabled while there is a year that way (72: the oldest year shows, 127: the newest).
 */
public class HeaderVehicleModelBinding extends RowBinding {

    public final ImageView vehicleImage;
    public final TextView modelText;
    public final TextView yearText;
    public final View minusButton;
    public final View plusButton;
    /**
     * Holds the bound model; null clears the name text and leaves only the placeholder image path.
     */
    public VehicleBrandModel model;
    public String year;
    /**
     * Disables the minus button when true; set from variable 72.
     */
    public boolean last;
    /**
     * Disables the plus button when true; set from variable 127.
     */
    public boolean first;

    public HeaderVehicleModelBinding(DataBindingComponent component, View root) {
        super(component, root);
        vehicleImage = root.findViewById(R.id.vehicle_image);
        modelText = root.findViewById(R.id.model_text);
        yearText = root.findViewById(R.id.year_text);
        minusButton = root.findViewById(R.id.minus_button);
        plusButton = root.findViewById(R.id.plus_button);
    }

    @Override
    protected void executeBindings() {
        // Joins brand and model with one space and trims the result. For example, brand "Fiat" and
        // model "Uno" give "Fiat Uno", and a null brand with model "Uno" gives " Uno", which trims
        // to "Uno".
        String name = model == null ? null : ((model.getBrand() != null ? model.getBrand() : "")
                + (model.getModel() != null ? " " + model.getModel() : "")).trim();
        modelText.setText(name);
        // Looks up the image by the screen's density suffix and passes the placeholder drawable
        // along for when no image exists.
        ViewBindings.setImageViewSrc(vehicleImage, model != null && model.getImage() != null ? model.getImage().get(AppUtils.getDensitySuffix()) : null,
                vehicleImage.getContext().getDrawable(R.drawable.vehicle_placeholder));
        // Only yearText is checked, so the version layout must have the minus and plus buttons
        // whenever it has the year text.
        if (yearText != null) {
            yearText.setText(year);
            minusButton.setEnabled(!last);
            plusButton.setEnabled(!first);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Both header layouts bind the same VehicleBrandModel, so either id sets the one model
        // field.
        if (variableId == 145 || variableId == 253) {
            model = (VehicleBrandModel) value;
        } else if (variableId == 266) {
            year = (String) value;
        } else if (variableId == 72) {
            // Boolean.TRUE.equals treats a null value as false, so the button stays enabled.
            last = Boolean.TRUE.equals(value);
        } else if (variableId == 127) {
            first = Boolean.TRUE.equals(value);
        } else {
            // Unknown ids return false without rebinding the views.
            return false;
        }
        executeBindings();
        return true;
    }
}
