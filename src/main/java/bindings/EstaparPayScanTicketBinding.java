/*
 * Exposes the views of a ticket-scanning screen: a camera preview, a bottom container, a
 * vehicle-selection sheet, a help toolbar and two buttons for typing a code or choosing a vehicle.
 * Each view is found once by id in the constructor, and an error code and a vehicle are only
 * stored as untyped values. The root view is not tagged with this binding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_estapar_pay_scan_ticket (EstaparPayScanTicketActivity): finds its views by id.
 */
public class EstaparPayScanTicketBinding extends ViewDataBinding {

    public final android.view.View bottomContainer;
    /**
     * CameraX preview surface. The binding only holds the reference, so starting the camera is
     * left to the caller.
     */
    public final androidx.camera.view.PreviewView previewView;
    public final br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet selectVehicleBottomSheet;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbarLayout;
    public final android.widget.Button typeCodeButton;
    public final android.widget.Button vehicleButton;
    public Object errorCode;
    public Object vehicle;

    public EstaparPayScanTicketBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        bottomContainer = root.findViewById(R.id.bottom_container);
        previewView = root.findViewById(R.id.preview_view);
        selectVehicleBottomSheet = root.findViewById(R.id.select_vehicle_bottom_sheet);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
        typeCodeButton = root.findViewById(R.id.type_code_button);
        vehicleButton = root.findViewById(R.id.vehicle_button);
    }

    /**
     * Stores whatever is passed, including null, without showing it anywhere.
     */
    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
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
