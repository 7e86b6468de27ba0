/*
 * Finds the vehicle registration screen's views, including three MaskEditText plate inputs and a
 * brand button, and groups the toolbar part into a nested holder. Three values, brand, editPlate
 * and vehicleType, are kept in public fields. Their setters only assign them and executeBindings
 * writes nothing, so none of them changes a view from here.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/register_vehicle (RegisterVehicleActivity): finds its views by id.
 */
public class RegisterVehicleBinding extends ViewDataBinding {

    public final android.widget.Button brandButton;
    public final android.view.View container;
    public final android.widget.Button continueButton;
    public final android.widget.Button infoButton;
    /**
     * Three separate plate inputs are looked up. Which one is visible is not decided here, and any
     * that the layout lacks stays null.
     */
    public final com.santalu.maskedittext.MaskEditText internationalPlateInput;
    public final br.com.dormerix.zonaazul.view.LoadingView loading;
    public final com.santalu.maskedittext.MaskEditText plateEndInput;
    public final android.view.View plateLayout;
    public final com.santalu.maskedittext.MaskEditText plateStartInput;
    public final android.view.View typeSelector;
    public final android.widget.TextView vehicleName;
    public final ToolbarLayoutViews toolbarLayout;
    /**
     * These fields are typed as Object, so no type is enforced for brand, editPlate or
     * vehicleType.
     */
    public Object brand;
    public Object editPlate;
    public Object vehicleType;

    /** The views of the toolbar_layout part of the layout. */
    public static final class ToolbarLayoutViews {
        public final androidx.appcompat.widget.Toolbar toolbar;
        public final android.widget.TextView description;
        public final android.widget.Button skipButton;

        /**
         * This searches only the toolbar_layout_layout subtree, so toolbar, description and
         * skipButton are found inside it even if the same ids appear elsewhere on the screen.
         */
        ToolbarLayoutViews(View root) {
            toolbar = root.findViewById(R.id.toolbar);
            description = root.findViewById(R.id.description);
            skipButton = root.findViewById(R.id.skip_button);
        }
    }

    public RegisterVehicleBinding(DataBindingComponent component, View root) {
        // Zero local fields means no observable is tracked, and this constructor does not tag the
        // root with the binding. Missing ids leave null fields.
        super(component, root, 0);
        brandButton = root.findViewById(R.id.brand_button);
        container = root.findViewById(R.id.container);
        continueButton = root.findViewById(R.id.continue_button);
        infoButton = root.findViewById(R.id.info_button);
        internationalPlateInput = root.findViewById(R.id.international_plate_input);
        loading = root.findViewById(R.id.loading);
        plateEndInput = root.findViewById(R.id.plate_end_input);
        plateLayout = root.findViewById(R.id.plate_layout);
        plateStartInput = root.findViewById(R.id.plate_start_input);
        typeSelector = root.findViewById(R.id.type_selector);
        vehicleName = root.findViewById(R.id.vehicle_name);
        // The nested holder gets the view found by toolbar_layout_layout. If that id is absent,
        // the lookup returns null and the holder's findViewById calls throw NullPointerException.
        toolbarLayout = new ToolbarLayoutViews(root.findViewById(R.id.toolbar_layout_layout));
    }

    public void setBrand(Object brand) {
        this.brand = brand;
    }

    public void setEditPlate(Object editPlate) {
        this.editPlate = editPlate;
    }

    public void setVehicleType(Object vehicleType) {
        this.vehicleType = vehicleType;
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
