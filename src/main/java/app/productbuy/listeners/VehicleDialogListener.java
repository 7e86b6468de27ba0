package app.productbuy.listeners;

import android.view.View;

import br.com.dormerix.zonaazul.activity.dialog.VehiclePlateDialog;
import br.com.dormerix.zonaazul.model.VehicleBrand;

import app.analytics.AnalyticsTracker;
import app.coroutines2.PaymentAmountInfo;
import app.coroutines2.PlateRegistrationData;
import app.coroutines2.RegistrationSession;
import registration.PlateRegistrationResult;
import registration.PlateRegistrationState;
import store.ParkingSessionStore;
import payment.PaymentRequestBuilder;
import payment.PaymentRequestFactory;
import normalizer.PlateNormalizer;

/**
 * Click listener shared by two unrelated screens; the constructor used fixes kind, and kind
 * decides how the four Object fields are cast back in onClick.
 */
public final class VehicleDialogListener implements View.OnClickListener {

    public final Object target;
    public final Object state;
    public final Object session;
    public final Object data;
    /**
     * 0 means the vehicle plate dialog, 1 means plate registration; any other value falls into the
     * registration branch.
     */
    public final int kind;

    /**
     * Field mapping is not positional: the plate goes into session and the brand into state,
     * matching the casts in case 0.
     */
    public VehicleDialogListener(VehiclePlateDialog vehiclePlateDialog, String str, VehicleBrand vehicleBrand, String str2) {
        this.kind = 0;
        this.target = vehiclePlateDialog;
        this.session = str;
        this.state = vehicleBrand;
        this.data = str2;
    }

    /**
     * Here data holds the registration data and state the result, the reverse of the argument
     * order in the first constructor.
     */
    public VehicleDialogListener(PlateRegistrationState plateRegistrationState, RegistrationSession registrationSession, PlateRegistrationData plateRegistrationData, PlateRegistrationResult plateRegistrationResult) {
        this.kind = 1;
        this.target = plateRegistrationState;
        this.session = registrationSession;
        this.data = plateRegistrationData;
        this.state = plateRegistrationResult;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VehiclePlateDialog vehiclePlateDialog = (VehiclePlateDialog) this.target;
                String vehiclePlate = (String) this.session;
                VehicleBrand vehicleBrand = (VehicleBrand) this.state;
                String vehicleType = (String) this.data;
                // The initialized flag is cleared before finishing, so a second tap arriving
                // before the dialog closes does nothing.
                if (vehiclePlateDialog.initialized) {
                    if (vehiclePlateDialog.isAddVehicle) {
                        AnalyticsTracker.getInstance(vehiclePlateDialog).logEvent(vehiclePlateDialog.analyticsTag, "add-vehicle", "plate-modal", "continuar", null, false);
                    }
                    vehiclePlateDialog.initialized = false;
                    // The vehicle, plate, brand and type go back to the caller as intent extras;
                    // result code -1 is Activity.RESULT_OK.
                    vehiclePlateDialog.getIntent().putExtra("VEHICLE_EXTRA", vehiclePlateDialog.vehicle);
                    vehiclePlateDialog.getIntent().putExtra("VEHICLE_PLATE_EXTRA", vehiclePlate);
                    vehiclePlateDialog.getIntent().putExtra("VEHICLE_BRAND_EXTRA", vehicleBrand);
                    vehiclePlateDialog.getIntent().putExtra("VEHICLE_TYPE_EXTRA", vehicleType);
                    vehiclePlateDialog.setResult(-1, vehiclePlateDialog.getIntent());
                    vehiclePlateDialog.finish();
                    return;
                }
                return;
            default:
                PlateRegistrationState plateRegistrationState = (PlateRegistrationState) this.target;
                RegistrationSession registrationSession = (RegistrationSession) this.session;
                PlateRegistrationData plateRegistrationData = (PlateRegistrationData) this.data;
                PlateRegistrationResult plateRegistrationResult = (PlateRegistrationResult) this.state;
                // The session is expected to also be a ParkingSessionStore; any other
                // implementation fails with ClassCastException here.
                ParkingSessionStore parkingSessionStore = (ParkingSessionStore) registrationSession;
                // Without capability 29 the click is ignored and the popup stays open.
                if (parkingSessionStore.hasCapability(29)) {
                    PaymentRequestBuilder paymentRequestBuilder = (PaymentRequestBuilder) parkingSessionStore.getPaymentRequest();
                    // Throws NullPointerException if the store has no payment request yet.
                    paymentRequestBuilder.getClass();
                    PaymentRequestFactory paymentRequestFactory = new PaymentRequestFactory(paymentRequestBuilder);
                    // The plate value is normalized before it is stored in the amount info.
                    paymentRequestFactory.setAmountInfo(new PaymentAmountInfo(plateRegistrationData, PlateNormalizer.normalize(plateRegistrationResult.value)));
                    paymentRequestFactory.setOption(plateRegistrationResult.source.details.type, false);
                    parkingSessionStore.setPaymentRequest(paymentRequestFactory.build());
                    String label = plateRegistrationResult.label;
                    // Only mode 0 writes the label into the second adapter slot; other modes leave
                    // the list unchanged.
                    switch (plateRegistrationState.mode) {
                        case 0:
                            plateRegistrationState.view.listAdapter.labels[1] = label;
                            break;
                        default:
                            break;
                    }
                    plateRegistrationState.owner.popup.dismiss();
                    return;
                }
                return;
        }
    }
}
