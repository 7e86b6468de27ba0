/*
 * Draws the vehicle header from a vehicle and three visibility flags. setShowName, setShowPlate,
 * setShowImage and setVehicle each store their value and call refresh, which recomputes every view
 * from the current state. Because of this, the order in which they are called does not change the
 * result. setStyle only stores its value. setVariable accepts any Vehicle or null, whatever the
 * id.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;
import com.squareup.picasso.Picasso;

/**
 * Binding of layout/header_vehicle, the vehicle header included by the maintenance dashboard (MaintenanceTimelineBinding):
 * the vehicle's name (alias, else brand and model), plate and picture, each shown only when its flag is set.
 */
public class HeaderVehicleBinding extends RowBinding {

    public final ImageView vehicleImage;
    public final TextView vehicleName;
    public final TextView vehiclePlate;
    /**
     * Only stored; refresh never reads it.
     */
    public String style;
    public boolean showName;
    public boolean showPlate;
    public boolean showImage;
    public Vehicle vehicle;

    public HeaderVehicleBinding(DataBindingComponent component, View root) {
        super(component, root);
        vehicleImage = root.findViewById(R.id.vehicle_image);
        vehicleName = root.findViewById(R.id.vehicle_name);
        vehiclePlate = root.findViewById(R.id.vehicle_plate);
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
        refresh();
    }

    public void setShowPlate(boolean showPlate) {
        this.showPlate = showPlate;
        refresh();
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
        refresh();
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        refresh();
    }

    private void refresh() {
        Vehicle vehicle = this.vehicle;
        String name = null;
        if (vehicle != null) {
            // A non-empty alias wins. Otherwise brand and model are joined by a space and trimmed,
            // and missing parts become empty. Example: brand B and model M give "B M", brand B
            // alone gives "B", and both missing give an empty name.
            name = !TextUtils.isEmpty(vehicle.getAlias()) ? vehicle.getAlias()
                    : ((vehicle.getBrand() != null ? vehicle.getBrand() + " " : "") + (vehicle.getModel() != null ? vehicle.getModel() : "")).trim();
        }
        // The text is set even while the name is hidden, so turning showName on later shows the
        // current name.
        vehicleName.setText(name);
        vehicleName.setVisibility(showName ? View.VISIBLE : View.GONE);
        vehiclePlate.setText(vehicle != null ? vehicle.getRegistrationPlate() : null);
        vehiclePlate.setVisibility(showPlate ? View.VISIBLE : View.GONE);
        String imageUrl = vehicle != null ? vehicle.getImageUrl() : null;
        // The image is visible only when showImage is set and the URL is non-empty. An empty or
        // null URL hides it whatever the flag, and no load is started.
        vehicleImage.setVisibility(showImage && !TextUtils.isEmpty(imageUrl) ? View.VISIBLE : View.GONE);
        if (showImage && !TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).into(vehicleImage);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is ignored. Any null or Vehicle value becomes the vehicle and redraws,
        // and values of other types are refused with false.
        if (value == null || value instanceof Vehicle) {
            setVehicle((Vehicle) value);
            return true;
        }
        return false;
    }
}
