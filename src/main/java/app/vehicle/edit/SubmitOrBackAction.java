/*
 * Runs one of two actions for a VehicleEditRegisterActivity, chosen by kind. Kind 0 logs the form
 * and its vehicle body, turns on the loading flag and posts a VehicleBodyEvent on the default
 * EventBus. Any other kind triggers a back press through the activity's OnBackPressedDispatcher.
 * Both branches return Unit.INSTANCE, as a Kotlin Function0 must.
 */
package app.vehicle.edit;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBody;

import org.greenrobot.eventbus.EventBus;

import app.events.VehicleBodyEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import strings.StringBuilderHelper;

public final class SubmitOrBackAction implements Function0 {
    public final int kind;
    public final VehicleEditRegisterActivity activity;

    public SubmitOrBackAction(VehicleEditRegisterActivity vehicleEditRegisterActivity, int i) {
        this.kind = i;
        this.activity = vehicleEditRegisterActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The form data and the body are logged under the tag FORM>> before any state is
                // changed.
                Log.i("FORM>>", "DATA: " + this.activity.getForm().getData());
                Log.i("FORM>>", "VEHICLE: " + this.activity.getForm().getVehicleBody());
                VehicleBody body = this.activity.getForm().getVehicleBody();
                MutableState vehicleState = this.activity.vehicleState;
                Vehicle vehicle = (Vehicle) vehicleState.getValue();
                // The vehicle id is null when vehicleState holds no vehicle, and that null is
                // logged as it is.
                Long vehicleId = vehicle != null ? vehicle.getId() : null;
                String type = body.getType();
                String state = body.getState();
                String ownersDocument = body.getOwnersDocument();
                Integer year = body.getYear();
                String renavam = body.getRenavam();
                String brand = body.getBrand();
                String brandId = body.getBrandId();
                String model = body.getModel();
                String modelId = body.getModelId();
                String version = body.getVersion();
                String versionId = body.getVersionId();
                Boolean hasInsurance = body.getHasInsurance();
                List<String> fuelTypes = body.getFuelTypes();
                String registrationPlate = body.getRegistrationPlate();
                // The following lines build one multi-line FORM>> log entry that labels each body
                // field by name; the values are only read for logging and do not feed into the
                // event.
                StringBuilder builder = StringBuilderHelper.newBuilder(vehicleId, "UPDATE: ", " - \ntype: ", type, " \nstate: ");
                com.google.android.libraries.places.internal.a_2.z(builder, state, " \nownersDocument: ", ownersDocument, " \nyear: ");
                builder.append(year);
                builder.append(" \nrenavam: ");
                builder.append(renavam);
                builder.append(" \nbrand: ");
                com.google.android.libraries.places.internal.a_2.z(builder, brand, " \nbrandId: ", brandId, " \nmodel: ");
                com.google.android.libraries.places.internal.a_2.z(builder, model, " \nmodelId: ", modelId, " \nversion: ");
                com.google.android.libraries.places.internal.a_2.z(builder, version, " \nversionId: ", versionId, " \nhasInsurance: ");
                Log.i("FORM>>", builder.append(hasInsurance).append(" \nfuelTypes: ").append(fuelTypes)
                        .append(" \nregistrationPlate: ").append(registrationPlate).toString());
                // loadingState is set to true before the event is posted, so the flag is already
                // on whenever a subscriber handles the event.
                this.activity.loadingState.setValue(Boolean.TRUE);
                Vehicle currentVehicle = (Vehicle) vehicleState.getValue();
                // vehicleState is read again here, and the body is fetched afresh from the form.
                // The event pairs the vehicle id, null when no vehicle is held, with that body,
                // and it is stored on the activity as updateEvent before posting.
                this.activity.updateEvent = new VehicleBodyEvent(currentVehicle != null ? currentVehicle.getId() : null, this.activity.getForm().getVehicleBody());
                EventBus.getDefault().post(this.activity.updateEvent);
                return Unit.INSTANCE;
            default:
                // Going through the dispatcher runs any enabled back callbacks instead of
                // finishing the activity directly.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
