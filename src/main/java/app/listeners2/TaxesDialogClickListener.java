/*
 * Handles taxes dashboard clicks chosen by kind. Kind 0 and the default open the help center with
 * a fixed topic list and the TAXES section. Kind 1 either opens vehicle selection or starts
 * vehicle registration.
 */
package app.listeners2;

import android.view.View;

import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;

public final class TaxesDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final VehicleTaxesDashboardActivity activity;

    public TaxesDialogClickListener(VehicleTaxesDashboardActivity vehicleTaxesDashboardActivity, int kind) {
        this.kind = kind;
        this.activity = vehicleTaxesDashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        VehicleTaxesDashboardActivity vehicleTaxesDashboardActivity = this.activity;
        switch (kind) {
            case 0:
                vehicleTaxesDashboardActivity.openHelpCenter("FINES,IPVA,LICENSING,CRLV,FINE_APPEAL", "TAXES");
                return;
            case 1:
                // With a vehicle present, the selection sheet is shown if it exists, and nothing
                // happens when it is null; with no vehicle, the user is sent to register one
                // instead.
                if (vehicleTaxesDashboardActivity.vehicle != null) {
                    SelectVehicleBottomSheet selectVehicleBottomSheet = vehicleTaxesDashboardActivity.vehicleSheet;
                    if (selectVehicleBottomSheet != null) {
                        selectVehicleBottomSheet.show();
                        return;
                    }
                    return;
                }
                vehicleTaxesDashboardActivity.openVehicleRegister();
                return;
            default:
                vehicleTaxesDashboardActivity.openHelpCenter("FINES,IPVA,LICENSING,CRLV,FINE_APPEAL", "TAXES");
                return;
        }
    }
}
