/*
 * Closes the vehicle plate dialog with the chosen plate, brand and type as its result when the
 * user taps. The constructor stores the dialog and the three values in generic fields, and onClick
 * casts them back. It then logs an analytics event in add-vehicle mode, writes the values into the
 * dialog's intent and finishes the dialog. The dialog's initialized flag is read and cleared here,
 * so only the first tap after the dialog sets it produces a result.
 */
package app.productbuy.listeners;

import android.app.Activity;
import android.view.View;
import br.com.dormerix.zonaazul.activity.dialog.VehiclePlateDialog;
import br.com.dormerix.zonaazul.model.VehicleBrand;
import br.com.dormerix.zonaazul.model.VehicleType;
import app.analytics.AnalyticsTracker;

public final class VehicleDialogListener implements View.OnClickListener {

    /**
     * Holds the VehiclePlateDialog. Session holds the plate string and state holds the brand, so
     * the field names do not match the values they carry.
     */
    public final Object target;
    public final Object state;
    public final Object session;
    public final Object data;
    /** 0 means the vehicle plate dialog (the only kind the app creates). */
    public final int kind;

    public VehicleDialogListener(VehiclePlateDialog vehiclePlateDialog, String str, VehicleBrand vehicleBrand, VehicleType str2) {
        this.kind = 0;
        this.target = vehiclePlateDialog;
        this.session = str;
        this.state = vehicleBrand;
        this.data = str2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VehiclePlateDialog vehiclePlateDialog = (VehiclePlateDialog) this.target;
                String vehiclePlate = (String) this.session;
                VehicleBrand vehicleBrand = (VehicleBrand) this.state;
                VehicleType vehicleType = (VehicleType) this.data;
                // Clearing initialized right after this check means a second tap before finish
                // completes takes the plain return and sends no second result.
                if (vehiclePlateDialog.initialized) {
                    // The analytics event is recorded only in add-vehicle mode; the result is
                    // returned either way.
                    if (vehiclePlateDialog.addVehicle) {
                        AnalyticsTracker.getInstance(vehiclePlateDialog).trackEvent(vehiclePlateDialog.screenName, "add-vehicle", "plate-modal", "continuar", null, false);
                    }
                    vehiclePlateDialog.initialized = false;
                    // The vehicle, plate, brand and type go back to the caller as intent extras
                    // with RESULT_OK.
                    vehiclePlateDialog.getIntent().putExtra("VEHICLE_EXTRA", vehiclePlateDialog.vehicle);
                    vehiclePlateDialog.getIntent().putExtra("VEHICLE_PLATE_EXTRA", vehiclePlate);
                    vehiclePlateDialog.getIntent().putExtra("VEHICLE_BRAND_EXTRA", vehicleBrand);
                    vehiclePlateDialog.getIntent().putExtra("VEHICLE_TYPE_EXTRA", vehicleType);
                    vehiclePlateDialog.setResult(Activity.RESULT_OK, vehiclePlateDialog.getIntent());
                    vehiclePlateDialog.finish();
                    return;
                }
                return;
            // Kind 1 (media3 track-selection popup, library code) is in VehicleDialogListenerLibraryCode.java.
            default:
                // Any kind other than 0 does nothing, and the only constructor sets 0.
                return;
        }
    }
}
